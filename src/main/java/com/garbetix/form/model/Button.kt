/*
 * Parcelable button: a label plus a redirect URL string.
 */
package com.garbetix.form.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Button(
    val label: String,
    val redirectUrl: String
): Parcelable
