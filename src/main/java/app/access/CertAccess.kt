/*
 * Access case passed only when the session user's isCertPassed is set.
 */
package app.access

object CertAccess : AccessType()
