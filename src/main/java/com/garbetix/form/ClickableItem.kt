package com.garbetix.form

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Label and icon are resource ids; the click handler receives a String.
 */
class ClickableItem(
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
    val onClick: (String) -> Unit,
)
