/*
 * Wrapper around a nullable list of TipItem entries.
 */
package com.evrodor.doctor.module.base.model

class Tips(
    val tips: List<TipItem>?
)
