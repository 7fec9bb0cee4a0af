/*
 * Draws one tappable card for a CardItem: an icon on the left and up to two single-line texts
 * stacked on the right, all read from the item's data. The caller supplies the outer modifier and
 * the click handler; the card adds its own margins, background and elevation. The data's clickable
 * flag decides whether taps reach onClick at all.
 */
package com.garbetix.form.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.garbetix.form.CardItem
import com.garbetix.form.R

@Composable
fun RadioOnMainItem(
    modifier: Modifier,
    row: CardItem,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, and the padding after it sits outside the card surface,
    // so it acts as spacing between cards rather than inner space.
    Card(
        modifier = modifier
            .padding(horizontal = dimensionResource(id = R.dimen.card_space_horizontal))
            .padding(
                top = dimensionResource(id = R.dimen.padding_small),
                bottom = dimensionResource(id = R.dimen.card_space_bottom),
            ),
        backgroundColor = colorResource(id = R.color.card_background),
        elevation = dimensionResource(id = R.dimen.card_elevation),
    ) {
        // Applying on the data lets iconUrl, defaultIconId, clickable, title and label be read
        // unqualified in the body below.
        row.data.apply {
            // Here clickable resolves to the data's flag; when it is false, taps are ignored and
            // onClick never runs. Clickable comes before padding, so the touch area includes the
            // inner padding.
            Row(modifier = Modifier
                .clickable(enabled = clickable, onClick = onClick)
                .padding(dimensionResource(id = R.dimen.padding_small)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The remote icon is used unless it is missing and a local default exists
                if (!iconUrl.isNullOrEmpty() || defaultIconId == null) {
                    // With a null or empty iconUrl and no default id, the image still loads from
                    // that URL and may show nothing, though it keeps its icon size.
                    AsyncImage(
                        model = iconUrl,
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size))
                    )
                } else {
                    // This branch runs only when iconUrl is null or empty and defaultIconId is
                    // non-null, so the forced unwrap holds here.
                    Image(
                        painter = painterResource(id = defaultIconId!!),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size))
                    )
                }
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.padding_small)))
                Column {
                    // A null or empty title is skipped, so the column may hold only the label,
                    // only the title, or neither. For example, title "" and label "Home" show just
                    // "Home".
                    title?.apply {
                        if (this.isNotEmpty()) Text(
                            text = this,
                            maxLines = 1,
                            softWrap = false,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.caption,
                            color = colorResource(id = R.color.text_secondary_color)
                        )
                    }
                    // The label is the bold headline under the smaller caption title. Both texts
                    // clip to one line with an ellipsis, so long values never wrap.
                    label?.apply {
                        if (this.isNotEmpty()) Text(
                            text = this,
                            maxLines = 1,
                            softWrap = false,
                            overflow = TextOverflow.Ellipsis,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.h6,
                            color = colorResource(id = R.color.text_primary_color)
                        )
                    }
                }
            }
        }
    }
}
