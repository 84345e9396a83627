package agreement

import com.evrodor.doctor.module.base.database.DoctorDatabase
import com.evrodor.doctor.module.base.database.entity.ActiveAgreement

/**
 * Agreements stored in the local database (table active_agreement).
 */
class AgreementsLocalDataSource {

    val agreements: List<ActiveAgreement>?
        get() = DoctorDatabase.getInstance().activeAgreementDao().queryAll()

    fun exists(): Boolean = !agreements.isNullOrEmpty()
}
