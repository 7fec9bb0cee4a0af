/*
 * Wraps content in a MaterialTheme whose palette pairs the caller's primary color with background
 * and error colors from resources, picking the dark or light palette by darkMode. Small and medium
 * shapes take their corner radii from dimension resources, while the large shape is built from
 * buttonCornerRadius via DimensionUtil.dpToPixels.
 */
package com.garbetix.form.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.garbetix.form.R
import com.garbetix.form.DimensionUtil

@Composable
fun Theme(
    darkMode: Boolean = isSystemInDarkTheme(),
    colorPrimary: Color = Color.Red,
    buttonCornerRadius: Int = 4,
    content: @Composable () -> Unit
) {
    val background = colorResource(id = R.color.color_background)
    val error = colorResource(id = R.color.color_error)
    // The primary color also fills secondaryVariant, so both slots follow colorPrimary.
    val darkColors = darkColors(
        primary = colorPrimary,
        secondaryVariant = colorPrimary,
        background = background,
        error = error
    )
    val lightColors = lightColors(
        primary = colorPrimary,
        secondaryVariant = colorPrimary,
        background = colorResource(id = R.color.color_background),
        error = colorResource(R.color.color_error)
    )
    // Both palettes are built on every call, but only one reaches MaterialTheme; darkMode defaults
    // to the system setting.
    val colors = if (darkMode) darkColors else lightColors
    val typography = Typography()
    val smallRadius = RoundedCornerShape(dimensionResource(id = R.dimen.text_rect_radius))
    val mediumRadius = RoundedCornerShape(dimensionResource(id = R.dimen.card_rect_radius))
    val context = LocalContext.current
    val resources = context.resources
    // buttonCornerRadius goes through dpToPixels with the current resources, and the result
    // becomes the large shape.
    val margin = RoundedCornerShape(DimensionUtil.dpToPixels(resources, buttonCornerRadius))
    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = Shapes(
            small = smallRadius,
            medium = mediumRadius,
            large = margin
        ),
        content = content
    )
}
