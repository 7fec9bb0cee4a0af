package com.garbetix.form

import androidx.annotation.ColorInt

/**
 * Link and URL colours are colour values; the click handler receives a String.
 */
class HtmlStyler(
    @ColorInt val linkColor: Int,
    @ColorInt val urlColor: Int,
    val onClick: (String) -> Unit,
)
