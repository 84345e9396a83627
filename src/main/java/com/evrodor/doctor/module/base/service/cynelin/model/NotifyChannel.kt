/*
 * A sealed root whose subclasses must each supply Int text and icon resource values.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

sealed class NotifyChannel(val textRes: Int, val iconRes:Int)
