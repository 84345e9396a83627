/*
 * Turns three callback-based repository calls into suspend functions, each resuming once with the
 * result or with a fallback value. Errors never reach the caller: admin falls back to a blank
 * realName, open type falls back to 1, and the hospital cert falls back to null.
 */
package app.guidance

import app.obmetix.CynelinRepository
import app.session.UserSession
import certificate.net.CertificateRepository
import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity
import com.evrodor.doctor.module.base.model.GetOpenTypeData
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.service.certificate.model.GetAdmin
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * On an error or null data, resumes with a new GetAdmin whose realName is blank, so the caller
 * never gets null.
 */
suspend fun fetchAdmin(): GetAdmin =
    suspendCancellableCoroutine { continuation ->
        CertificateRepository.getInstance().getAdmin(object : DataCallback<GetAdmin>() {
            override fun onError(code: String?, message: String?) {
                continuation.resume(GetAdmin().apply {
                    this.realName = ""
                })
            }

            override fun onSuccess(admin: GetAdmin?) {
                admin?.let {
                    continuation.resume(it)
                } ?: continuation.resume(GetAdmin().apply {
                    this.realName = ""
                })
            }
        })
    }

suspend fun fetchHospitalCert(): HospitalCertInfoEntity? {
    return suspendCancellableCoroutine { continuation ->
        UserSession.getInstance().user.getCurrentHospitalCert(object : DataCallback<HospitalCertInfoEntity>() {
            override fun onSuccess(entity: HospitalCertInfoEntity?) {
                // The isActive guard skips resuming once the continuation is no longer active.
                if (continuation.isActive) continuation.resume(entity)
            }

            override fun onError(code: String?, err: String?) {
                if (continuation.isActive) continuation.resume(null)
            }
        })

        // The cancellation handler is empty, so the request keeps running after the caller
        // cancels.
        continuation.invokeOnCancellation {
        }
    }
}

/**
 * Null data and errors both resume with a new GetOpenTypeData whose openType is 1.
 */
suspend fun fetchOpenType(): GetOpenTypeData = suspendCancellableCoroutine { continuation ->
    CynelinRepository.instance().fetchOpenType(object : DataCallback<GetOpenTypeData>() {
        override fun onSuccess(data: GetOpenTypeData?) {
            data?.let {
                continuation.resume(it)
            } ?: continuation.resume(GetOpenTypeData().apply {
                this.openType = 1
            })
        }

        override fun onError(code: String?, message: String?) {
            continuation.resume(GetOpenTypeData().apply {
                this.openType = 1
            })
        }
    })

    // As with the hospital cert, cancelling leaves the fetch itself running.
    continuation.invokeOnCancellation {
    }
}
