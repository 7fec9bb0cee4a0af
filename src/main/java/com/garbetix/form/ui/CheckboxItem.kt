/*
 * Renders one form field as a toggle row: a title and an optional hint on the left, a Switch on
 * the right, and a divider below. The column, the switch and any tap on the hint outside a link
 * all call the single onClick callback. The composable keeps no checked state of its own, so the
 * switch only moves when the caller changes row.data.checked and recomposes. Link taps in the hint
 * go to onLinkClick with the link text from the annotation. When isValid is false, the title and
 * hint turn red.
 */
package com.garbetix.form.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.garbetix.form.FieldItem
import com.garbetix.form.R
import com.garbetix.form.formatHtml

@Composable
internal fun CheckboxItem(
    modifier: Modifier,
    row: FieldItem,
    onClick: () -> Unit,
    onLinkClick: (String) -> Unit
) {
    // These values are read from row.data on each recomposition.
    val data = row.data
    val title = data.title
    val isValid = data.isValid
    val hint = data.hint
    val checked = data.checked
    Column(
        modifier = modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.common_padding_single),
                vertical   = dimensionResource(id = R.dimen.common_padding_half)
            )
            .clickable { onClick() },
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment   = Alignment.Start
    ) {
        Row(
            modifier              = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment     = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the switch leaves free, so a long
            // title wraps instead of pushing the switch out of view.
            Column(
                modifier              = Modifier.weight(1f),
                verticalArrangement   = Arrangement.Top,
                horizontalAlignment   = Alignment.Start
            ) {
                // A null or empty title is skipped, so a row with only a hint starts directly with
                // the hint.
                if (!title.isNullOrEmpty()) {
                    Text(
                        text     = title,
                        modifier = Modifier,
                        color    = colorResource(
                            if (isValid) R.color.common_dark_gray_80
                            else R.color.common_red_44
                        )
                    )
                }

                val titleNotNull = !title.isNullOrEmpty()
                val hintNotNull  = !hint.isNullOrEmpty()

                // The gap appears only between two shown texts: a title with a null hint, or a
                // hint with no title, gets no spacer.
                if (titleNotNull && hintNotNull) {
                    Spacer(Modifier.height(dimensionResource(id = R.dimen.common_padding_half)))
                }

                if (hintNotNull) {
                    // The !! holds because hintNotNull excludes null. The handler below queries
                    // this same text, so links are only detected if formatHtml tags them "URL".
                    val text = hint!!.formatHtml()
                    ClickableText(
                        text          = text,
                        modifier      = Modifier,
                        style         = MaterialTheme.typography.caption.copy(
                            color = colorResource(
                                if (isValid) R.color.common_dark_gray_90_64
                                else R.color.common_red_44
                            )
                        ),
                        onClick = { offset ->
                            // A tap on a URL annotation opens the link, any other tap acts as a row click
                            text.getStringAnnotations(
                                tag   = "URL",
                                start = offset,
                                end   = offset
                            ).firstOrNull()?.let { annotation ->
                                onLinkClick(annotation.item)
                            } ?: onClick()
                        }
                    )
                }
            }

            // The new value is ignored and the call acts like a row tap, so the switch flips only
            // after the caller inverts checked.
            Switch(
                checked         = checked,
                onCheckedChange = { onClick() },
                modifier        = Modifier.wrapContentWidth(),
                colors          = SwitchDefaults.colors(
                    checkedTrackColor = MaterialTheme.colors.onSurface
                )
            )
        }
        // Sitting inside the padded column, the divider is inset horizontally by the same side
        // padding as the content.
        DefaultDivider(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.common_padding_half)
            )
        )
    }
}
