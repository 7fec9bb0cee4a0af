/*
 * Draws a horizontal divider with the shared gray color and thickness from resources. Callers set
 * its placement through the modifier, as CheckboxItem does with top padding.
 */
package com.garbetix.form.ui

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.garbetix.form.R

@Composable
internal fun DefaultDivider(modifier: Modifier) {
    Divider(
        modifier  = modifier,
        color     = colorResource(R.color.common_gray_e5),
        thickness = dimensionResource(R.dimen.common_divider_thickness)
    )
}
