/*
 * Sealed parent of Admin and Member, parcelable so a role fits in fragment arguments.
 */
package com.evrodor.doctor.module.certificate.outpatient.constant

import android.os.Parcelable

sealed class Role : Parcelable
