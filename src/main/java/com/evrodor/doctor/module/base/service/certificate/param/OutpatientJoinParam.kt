/*
 * Declares a top-level key string that matches the agreementSource property name.
 */
package com.evrodor.doctor.module.base.service.certificate.param

const val KEY_AGREEMENT_SOURCE = "agreementSource"
