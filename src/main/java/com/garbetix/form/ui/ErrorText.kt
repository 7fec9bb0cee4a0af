/*
 * Shows an error message as caption text in the theme's error color, pushed down by a top padding
 * taken from a dimension resource.
 */
package com.garbetix.form.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.garbetix.form.R

@Composable
internal fun ErrorText(modifier: Modifier = Modifier, text: String) {
    // The padding is chained onto the caller's modifier, so it applies after any modifiers passed
    // in.
    Text(
        text,
        modifier = modifier.padding(top = dimensionResource(R.dimen.error_field_padding)),
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.caption
    )
}
