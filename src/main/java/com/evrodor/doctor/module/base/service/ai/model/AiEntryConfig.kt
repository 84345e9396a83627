/*
 * Immutable holder pairing a flag for showing the AI entry with a location URL.
 */
package com.evrodor.doctor.module.base.service.ai.model

class AiEntryConfig(val showAiEntry: Boolean, val locationUrl: String)
