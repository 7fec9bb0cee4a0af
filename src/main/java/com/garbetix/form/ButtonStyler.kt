/*
 * Restyles a MaterialButton from a FormTheme.ButtonTheme and does nothing when the theme is null.
 * It sets a 48 dp height through DimensionUtil, removes the vertical insets, and builds pressed,
 * disabled and enabled color state lists for the background and the text. It then sets the ripple
 * color, flattens the button and flips isEnabled twice so the new colors are picked up.
 */
package com.garbetix.form

import android.content.res.ColorStateList
import androidx.core.view.updateLayoutParams
import com.google.android.material.button.MaterialButton
import com.garbetix.form.di.FormTheme

fun applyTheme(button: MaterialButton, theme: FormTheme.ButtonTheme?) {
    if (theme == null) return
    with(button) {
        // Default size
        updateLayoutParams {
            height = DimensionUtil.dpToPixels(resources, 48)
        }
        insetTop = 0
        insetBottom = 0
        // A state list uses its first matching entry, so pressed wins over enabled, and the empty
        // set at the end is the fallback that takes the default color.
        backgroundTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(),
            ),
            intArrayOf(
                theme.colorBackgroundPressed,
                theme.colorBackgroundDisabled,
                theme.colorBackgroundDefault,
                theme.colorBackgroundDefault,
            ),
        )
        setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(),
                ),
                intArrayOf(
                    theme.colorForegroundPressed,
                    theme.colorForegroundDisabled,
                    theme.colorForegroundDefault,
                    theme.colorForegroundDefault,
                ),
            ),
        )
        rippleColor = ColorStateList.valueOf(theme.colorBackgroundRipple)
        // Flat
        elevation = 0f
        // Without a state list animator, the pressed state cannot animate the shadow back after
        // elevation was set to 0.
        stateListAnimator = null
        // We need this weird thing to force update button colors
        isEnabled = !isEnabled
        // The two flips cancel out, so isEnabled ends with the value it had before this call.
        isEnabled = !isEnabled
    }
}
