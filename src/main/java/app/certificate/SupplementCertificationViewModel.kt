package app.certificate

import androidx.lifecycle.ViewModel
import certificate.net.CertificateRepository
import app.ext.toFlow
import kotlinx.coroutines.flow.Flow

class SupplementCertificationViewModel : ViewModel() {

    /**
     * Fetched once when the view model is built, not on each read of the flow.
     */
    private val repository = CertificateRepository.getInstance()

    /**
     * Current supplement certification step; a new flow is created on each access.
     */
    val supplementCertificationStep: Flow<Result<Int>>
        get() = toFlow(repository::getSupplementStep)
}
