package app.guidance

sealed class PageStatus(val title: String) {
    fun isUncertified() = this == SuspendedStrategy
    fun isHospitalUnjoined() = this == HospitalUnjoinedStatus
    fun isHospitalUnsettled() = this == ForbiddenStrategy
    fun isResource() = this == ResourceStatus

    /**
     * Each status supplies its own icon, message and optional button action.
     */
    abstract fun createContent(): PageStatusContent
}
