/*
 * Renders a section heading for a list row by drawing the label of the row's header in bold h6
 * text with a resource color. The label sits inside a column padded on every side by a dimension
 * resource.
 */
package com.garbetix.form.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.garbetix.form.ListItemRow
import com.garbetix.form.R

@Composable
internal fun HeaderItem(modifier: Modifier, row: ListItemRow) {
    // The column holds a single text, so top arrangement and start alignment put the label at the
    // padded top-left corner.
    Column(
        modifier = modifier
            .padding(dimensionResource(id = R.dimen.surface_padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = row.header.label,
            color = colorResource(id = R.color.blue_to_blue),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6,
        )
    }
}
