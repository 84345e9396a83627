/*
 * Gives Java callers static access to the shared AgreementService instance.
 */
package agreement

object AgreementApiProvider {

    @JvmStatic
    val service: AgreementService
        get() = AgreementService.service
}
