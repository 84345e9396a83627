/*
 * Holds the string payload key that the adapter uses for image-only row refreshes.
 */
package certificate.ui

object PayloadKeys   {
    const val payloadImageChange ="PAYLOAD_IMAGE_CHANGE"
}
