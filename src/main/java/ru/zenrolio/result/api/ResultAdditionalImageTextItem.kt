/*
 * Additional item that pairs text with an optional start icon, given as a link string or a
 * drawable ID.
 */
package ru.zenrolio.result.api

import android.view.Gravity
import androidx.annotation.StyleRes
import kotlinx.parcelize.Parcelize

/**
 * Both icon fields may be null; style defaults to R.style.Body_S_Grey.
 */
@Parcelize
data class ResultAdditionalImageTextItem(
    val startIconLink: String? = null,
    val startIconDrawable: Int? = null,
    val text: String,
    val gravity: Int = Gravity.CENTER,
    @StyleRes val style: Int = R.style.Body_S_Grey
): ResultAdditionalItem
