/*
 * Parcelable settings bundle in which only the title may be null and all four numbers are
 * required.
 */
package com.garbetix.form.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Otp(
    val title: String?,
    val length: Int,
    val ttl: Int,
    val maxAttempts: Int,
    val newDelay: Int
) : Parcelable
