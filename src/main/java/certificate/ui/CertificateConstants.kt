/*
 * Integer view-type constants: 0 for a header row, 1 for an item row.
 */
package certificate.ui

object CertificateConstants  {
    const val TYPE_HEADER =0
    const val TYPE_ITEM =1
}
