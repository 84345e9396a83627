/*
 * Bundle keys for partial-rebind payloads of category rows.
 */
package app.creation

object PayloadKeys {
    const val CHECK_KEY = "PAYLOAD_CHECK"
    const val NAME_KEY = "PAYLOAD_NAME"
}
