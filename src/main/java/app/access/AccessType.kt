/*
 * Root of a closed set of access cases that checkNavPermission branches on.
 */
package app.access

sealed class AccessType
