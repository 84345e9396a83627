/*
 * Closed set of guidance page states. The is-checks compare this against singleton objects, so
 * equality means identity.
 */
package app.guidance

sealed class PageStatus(val title: String) {
    fun isUncertified() = this == UncertifiedStatus
    fun isHospitalUnjoined() = this == HospitalUnjoinedStatus
    fun isHospitalUnsettled() = this == HospitalUnsettledStatus
    fun isResource() = this == ResourceStatus

    abstract fun createContent(): PageStatusContent
}
