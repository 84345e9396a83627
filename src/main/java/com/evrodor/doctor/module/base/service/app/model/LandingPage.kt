/*
 * Data class with a single mutable url string, which can be reassigned after construction.
 */
package com.evrodor.doctor.module.base.service.app.model

data class LandingPage(
    var url: String
)
