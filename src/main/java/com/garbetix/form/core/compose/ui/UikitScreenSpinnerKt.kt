/*
 * Full-size loading overlay: a centered rounded card holding a circular progress indicator, with
 * all colors taken from the supplied FormTheme. With backgroundDim the whole area is filled with
 * the dim color; without it the area stays transparent and the card gets an outline in that same
 * dim color so it still stands out. Sizes and the corner radius come from dimension resources.
 */
package com.garbetix.form.core.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.garbetix.form.R
import com.garbetix.form.di.FormTheme

@Composable
fun UikitScreenSpinner(
    modifier: Modifier = Modifier,
    formTheme: FormTheme,
    backgroundDim: Boolean = true
) {
    // The caller's modifier is applied first, so its padding or offsets act before the dim
    // background and fillMaxSize.
    Box(
        modifier = if (backgroundDim) modifier.background(
            Color(formTheme.uikitScreenSpinnerBackgroundDimColor)
        ).fillMaxSize() else modifier.fillMaxSize()
    ) {
        // One shape is shared by the background and the border so the outline follows the same
        // rounded corners.
        val shape = RoundedCornerShape(dimensionResource(id = R.dimen.general_default_corner_radius))
        Box(
            modifier = Modifier.align(Alignment.Center)
                .background(
                    Color(formTheme.uikitScreenSpinnerBackgroundCardColor),
                    shape
                ).let {
                    if (!backgroundDim) {
                        it.border(
                            width = dimensionResource(id = R.dimen.uikit_screen_spinner_image_border_line_width),
                            color = Color(formTheme.uikitScreenSpinnerBackgroundDimColor),
                            shape = shape
                        )
                    } else {
                        it
                    }
                }
                .size(dimensionResource(id = R.dimen.uikit_screen_spinner_card_size))
        ) {
            // The indicator is indeterminate because no progress value is passed; its stroke width
            // uses the row_size dimension.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(dimensionResource(id = R.dimen.uikit_screen_spinner_icon_size)),
                color = Color(formTheme.uikitScreenSpinnerIndicatorColor),
                strokeWidth = dimensionResource(id = R.dimen.uikit_screen_spinner_row_size)
            )
        }
    }
}
