/*
 * Renders a destination card: an icon on the left and up to two lines of text beside it. The icon
 * is either loaded asynchronously with Coil from a URL or drawn from a local drawable resource.
 * Inside the card, a row lays out the icon, a fixed-width spacer and a column holding the title
 * and main text. Each text line is omitted when its string is empty.
 */
package com.garbetix.form.ui

import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImage
import com.garbetix.form.R
import com.garbetix.form.TitleTextItem

@Composable
fun DestinationItem(
    modifier: Modifier,
    row: TitleTextItem,
) {
    // Padding is added to the caller's modifier before it reaches Card, so it spaces the card from
    // its neighbours rather than insetting the card's content. The top uses
    // form_horizontal_padding and the bottom form_big_vertical_padding.
    val cardModifier = modifier
        .padding(horizontal = dimensionResource(R.dimen.form_read_only_horizontal_padding))
        .padding(
            top = dimensionResource(R.dimen.form_horizontal_padding),
            bottom = dimensionResource(R.dimen.form_big_vertical_padding)
        )
    Card(
        modifier = cardModifier,
        elevation = dimensionResource(R.dimen.card_elevation),
        backgroundColor = colorResource(R.color.form_destination_card)
    ) {
        val data = row.data
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.form_horizontal_padding)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // a local icon is used only when no url is given
            if (!data.iconUrl.isNullOrEmpty() || data.iconResId == null) {
                // If the URL is non-empty, this branch runs even when a resource id exists. If
                // both the URL and the resource id are null, it also runs, with a null model. Only
                // an empty or null URL together with a resource id reaches the else branch.
                AsyncImage(
                    model = data.iconUrl,
                    contentDescription = null,
                    modifier = Modifier.size(
                        dimensionResource(R.dimen.form_image_width)
                    )
                )
            } else {
                // The drawable is resolved through the current composition's context and
                // rasterised with toBitmap, which uses the drawable's intrinsic size by default.
                val icon = ContextCompat.getDrawable(LocalContext.current, data.iconResId)
                    ?.toBitmap()
                // If the resource cannot be resolved, getDrawable yields null and no image is
                // drawn. The spacer and text are still laid out.
                icon?.asImageBitmap()?.let {
                    Image(
                        bitmap = it,
                        contentDescription = null,
                        modifier = Modifier.size(
                            dimensionResource(R.dimen.form_image_width)
                        )
                    )
                }
            }
            // The gap uses the same dimension as the row's inner padding, so the space between
            // icon and text matches the card's inner margin.
            Spacer(Modifier.width(dimensionResource(R.dimen.form_horizontal_padding)))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is a single ellipsised caption line, while the text below is bold and
                // may take up to three lines. When both strings are empty, the column is empty and
                // the card shows only the icon.
                if (data.title.isNotEmpty()) {
                    Text(
                        text = data.title,
                        modifier = Modifier,
                        color = colorResource(R.color.form_text),
                        style = MaterialTheme.typography.caption,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                if (data.text.isNotEmpty()) {
                    Text(
                        text = data.text,
                        modifier = Modifier,
                        color = colorResource(R.color.form_destination_text),
                        style = MaterialTheme.typography.body1,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }
        }
    }
}
