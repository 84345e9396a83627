/*
 * Holds nullable province, city and district names, exposed to Java as plain fields.
 */
package com.evrodor.location

data class LocationRegion(
    @JvmField val province: String?,
    @JvmField val city: String?,
    @JvmField val district: String?
)
