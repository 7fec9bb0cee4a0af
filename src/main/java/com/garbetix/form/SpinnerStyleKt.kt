/*
 * Applies a form theme to a circular progress indicator: it sizes and colours the indicator
 * itself. When the indicator's parent is a FrameLayout, it also dims that parent and adds a tinted
 * card image behind the spinner.
 */
package com.garbetix.form

import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.garbetix.form.di.FormTheme
import kotlin.math.roundToInt

internal fun CircularProgressIndicator.styleSpinner(theme: FormTheme) {
    val spinner = this
    val parent = spinner.parent
    (parent as? FrameLayout)?.let {
        it.setBackgroundColor(theme.uikitScreenSpinnerBackgroundDimColor)
        val child = ImageView(it.context, null, 0, 0)
        // The card is a square whose side is this dimension rounded to whole pixels, while the
        // spinner's own dimensions below are truncated by toInt.
        val size = child.resources.getDimension(R.dimen.spinner_send_spinner_background_width)
            .roundToInt()
        child.layoutParams = FrameLayout.LayoutParams(size, size, Gravity.CENTER)
        // The drawable must be a LayerDrawable, or the cast throws. Only its background_layer
        // takes the card colour.
        child.setImageDrawable(
            (ResourcesCompat.getDrawable(
                child.resources,
                R.drawable.spinner_background,
                child.context.theme
            ) as LayerDrawable).apply {
                DrawableCompat.setTint(
                    findDrawableByLayerId(R.id.background_layer),
                    theme.uikitScreenSpinnerBackgroundCardColor
                )
            }
        )
        // Negative translationZ draws the card beneath the spinner, which keeps its default
        // elevation.
        child.translationZ = -1f
        it.addView(child)
    }
    spinner.indicatorSize =
        spinner.resources.getDimension(R.dimen.spinner_send_spinner_indicatorSize).toInt()
    spinner.trackThickness =
        spinner.resources.getDimension(R.dimen.spinner_send_spinner_trackThickness).toInt()
    spinner.trackCornerRadius =
        spinner.resources.getDimension(R.dimen.spinner_send_spinner_trackCornerRadius).toInt()
    spinner.setIndicatorColor(theme.uikitScreenSpinnerIndicatorColor)
}
