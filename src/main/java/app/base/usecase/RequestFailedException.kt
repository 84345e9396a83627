/*
 * Exception carrying a string code and optional message, both shown in its text.
 */
package app.base.usecase

class RequestFailedException(val code: String, val msg: String?) : Exception("Failed[code=${code},msg=${msg}]")
