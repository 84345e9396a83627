/*
 * Access case that needs both isCertPassed and isHospitalJoinPass on the session user.
 */
package app.access

object HospitalJoinAccess : AccessType()
