/*
 * Displays the image at a row's URI, loaded asynchronously by Coil, centered horizontally in a
 * padded column at a fixed height taken from a dimension resource. Taps call the given onClick
 * only while the row's data marks the item as clickable.
 */
package com.garbetix.form.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import coil.compose.AsyncImage
import com.garbetix.form.R
import com.garbetix.form.UriItem

@Composable
internal fun ImageItem(modifier: Modifier, row: UriItem, onClick: () -> Unit) {
    Column(
        modifier = modifier
            .padding(dimensionResource(id = R.dimen.surface_padding_16)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription gives accessibility services no label for the image. When
        // clickable is false, the modifier stays in place but ignores taps.
        AsyncImage(
            model = row.data.uri,
            contentDescription = null,
            modifier = Modifier
                .height(height = dimensionResource(id = R.dimen.passport_passive_state_size))
                .clickable(onClick = onClick, enabled = row.data.clickable)
        )
    }
}
