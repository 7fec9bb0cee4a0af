/*
 * Draws one history row in Compose: an icon, then the date above a status label, then the amount
 * at the far end, with a divider under the row. The caller passes every value in as an already
 * formatted string, and the composable holds no state of its own, so the same inputs always give
 * the same row.
 */
package com.garbetix.form.mvi.form.history

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garbetix.form.R

/**
 * The caller's modifier is applied to the outer column first, and the start and end content
 * margins are added after it.
 */
@Composable
fun HistoryItem(
    modifier: Modifier,
    icon: Uri?,
    date: String,
    success: Boolean,
    statusLabel: String,
    amount: String,
) {
    Column(
        modifier = modifier.padding(
            start = dimensionResource(R.dimen.content_margin),
            end = dimensionResource(R.dimen.content_margin),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Only vertical padding is set here because the outer column already gives the horizontal
        // margins.
        Row(
            modifier = Modifier.padding(
                vertical = dimensionResource(R.dimen.content_margin),
                horizontal = 0.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Width and height both come from ic_history_size, so every icon takes the same square
            // slot and the rows line up whatever image loads.
            AsyncImage(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.ic_history_size))
                    .height(dimensionResource(R.dimen.ic_history_size)),
                model = icon,
                contentDescription = null,
            )

            // weight(1f) gives this column all the width left over, which pushes the amount column
            // to the end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(R.dimen.content_margin)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = date,
                    style = MaterialTheme.typography.body1,
                    color = colorResource(R.color.text_medium)
                )
                // The success flag picks the tint: true gives colorTextSuccess, false gives
                // colorTextError.
                Text(
                    text = statusLabel,
                    style = MaterialTheme.typography.caption,
                    color = colorResource(if (success) R.color.colorTextSuccess else R.color.colorTextError)
                )
            }

            Column {
                Text(
                    text = amount,
                    style = MaterialTheme.typography.body1,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(R.color.text_medium)
                )
            }
        }

        // The divider sits inside the outer padding, so it is inset by content_margin at both
        // ends.
        Divider(
            color = colorResource(R.color.divider_default),
            thickness = dimensionResource(R.dimen.items_margin),
        )
    }
}
