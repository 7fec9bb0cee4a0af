/*
 * Renders one form row as a tappable block: a caption and a value line, an optional question-mark
 * tooltip, up to two remote icons on the right, a divider and an optional error message below.
 * Whether text is null or empty decides the layout; when it is, the title moves down into the
 * value line and the caption is left blank. Tooltip visibility is local remembered state. Tapping
 * the question mark sets it, and the popup's dismiss callback clears it. The whole row accepts
 * clicks only when data.clickable is true.
 */
package com.garbetix.form.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import coil.compose.AsyncImage

import com.garbetix.form.DataItem
import com.garbetix.form.R

@Composable
internal fun TitledTextItem(
    modifier: Modifier,
    row: DataItem,
    onClick: () -> Unit,
) {
    // Uses remember rather than rememberSaveable, so the popup stays open across recompositions
    // but closes if the composable leaves the composition.
    val isTooltip = remember { mutableStateOf(false) }
    // Remembered so the ripple keeps tracking the same press interactions across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()
    val data = row.data
    val title = data.title
    val text = data.text

    // Padding comes after clickable in the chain, so the touch area and ripple also cover the
    // horizontal padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = data.clickable,
                onClick = onClick
            )
            .padding(horizontal = dimensionResource(id = R.dimen.default_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.small))
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weight lets this column take the width left after the icon box, so long values
            // are ellipsized instead of pushing the icons out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With title "Card" and text "1234", the caption is "Card" and the value is
                // "1234". With text null or empty, the caption is "" and the value line shows
                // "Card".
                Text(
                    text = if (text.isNullOrEmpty()) "" else title,
                    style = MaterialTheme.typography.caption,
                    color = colorResource(id = R.color.tetxt_color_primary_small),
                    overflow = TextOverflow.Ellipsis
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The value line uses the small-text color when it shows the title fallback or
                    // the row is not clickable. Only clickable rows with real text get the primary
                    // color. When multiline is false, the value is cut to one line with an
                    // ellipsis.
                    Text(
                        modifier = Modifier
                            .weight(1f),
                        text = if (text.isNullOrEmpty()) title else text,
                        style = MaterialTheme.typography.body1,
                        color = if (text.isNullOrEmpty() || !data.clickable)
                            colorResource(id = R.color.tetxt_color_primary_small)
                        else colorResource(id = R.color.text_color_primary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (data.multiline) Int.MAX_VALUE else 1
                    )
                    // The icon and popup appear only for a non-empty tooltip. The !! further down
                    // relies on this check.
                    if (!data.tooltip.isNullOrEmpty()) {
                        val tooltipModifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.small))
                            .wrapContentSize()
                            .align(Alignment.CenterVertically)
                            .clickable {
                                // Changing the state recomposes this row, which then composes
                                // TextPopup below.
                                isTooltip.value = true
                            }
                        Image(
                            painter = painterResource(id = R.drawable.ic_question_mark),
                            contentDescription = null,
                            modifier = tooltipModifier,
                        )
                        if (isTooltip.value) {
                            TextPopup(data.tooltip!!) {
                                isTooltip.value = false
                            }
                        }
                    }
                }
            }
            // The Box is composed even when both URLs are empty, so its start padding is always
            // reserved.
            Box(
                modifier = Modifier.align(Alignment.CenterVertically)
                    .padding(start = dimensionResource(id = R.dimen.small))
            ) {
                if (!data.iconUrl.isNullOrEmpty()) {
                    val iconModifier = Modifier
                        .width(dimensionResource(id = R.dimen.icon_default))
                        .height(dimensionResource(id = R.dimen.icon_default))
                    AsyncImage(
                        model = data.iconUrl,
                        contentDescription = data.title,
                        modifier = iconModifier
                    )
                }
                // When both URLs are set, the smaller icon_minimum image aligned BottomEnd is
                // drawn over the corner of the main icon, like a badge.
                if (!data.paymentSystemIconUrl.isNullOrEmpty()) {
                    val paymentSystemModifier = Modifier
                        .width(dimensionResource(id = R.dimen.icon_minimum))
                        .height(dimensionResource(id = R.dimen.icon_minimum))
                        .align(Alignment.BottomEnd)
                    AsyncImage(
                        model = data.paymentSystemIconUrl,
                        contentDescription = data.title,
                        modifier = paymentSystemModifier
                    )
                }
            }
        }
        DefaultDivider(modifier = Modifier)
        // The error is read twice; the !! depends on this null check seeing the same value.
        if (data.error != null) {
            ErrorText(modifier = Modifier, text = data.error!!)
        }
    }
}
