/*
 * Shows a loading indicator, choosing between two renderings by the theme's uikitScreenSpinner
 * flag. When the flag is set, it uses UikitScreenSpinner, passing the modifier, the theme and
 * true. Otherwise it draws a Material circular spinner centered on a full-size colored backdrop.
 */
package com.garbetix.form.core.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.garbetix.form.R
import com.garbetix.form.di.FormTheme

@Composable
fun Progress(modifier: Modifier = Modifier, formTheme: FormTheme) {
    if (formTheme.uikitScreenSpinner) {
        UikitScreenSpinner(modifier = modifier, formTheme = formTheme, true)
    } else {
        Box(
            modifier = modifier
                .background(colorResource(R.color.color_spinner_background))
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The spinner's size comes from the progress_indicator dimension, and align(Center)
            // repeats the Box's contentAlignment.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(dimensionResource(R.dimen.progress_indicator))
            )
        }
    }
}
