/*
 * Access case passed only when the session user has isBindZjs set.
 */
package app.access

object BindZjsAccess : AccessType()
