/*
 * Renders a description row as padded, HTML-formatted text with a divider underneath, and forwards
 * the URL of any tapped link to the caller. The label goes through formatHtml to get an annotated
 * string. The row's text style and gravity then pick the typography and alignment. ClickableText
 * reports taps as character offsets, which are mapped back to "URL" annotations.
 */
package com.garbetix.form.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.garbetix.form.R
import com.garbetix.form.adapter.delegate.DescriptionRow
import com.garbetix.form.adapter.delegate.DescriptionRow.TextStyle
import com.garbetix.form.formatHtml

@Composable
fun DescriptionItem(
    modifier: Modifier,
    row: DescriptionRow,
    onLinkClick: (String) -> Unit
) {
    val content = row.content
    Column(
        modifier = modifier
            .padding(
                horizontal = dimensionResource(R.dimen.form_horizontal_padding),
                vertical = dimensionResource(R.dimen.form_small_vertical_padding)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val annotatedText = content.label.formatHtml()
        // MIDDLE uses body1 in form_text colour and SMALL uses caption in form_grey. Any gravity
        // other than the centering values falls back to start alignment, so a gravity of 0 gives
        // TextAlign.Start.
        val textStyle = when (content.textStyle) {
            TextStyle.MIDDLE -> MaterialTheme.typography.body1.copy(
                color = colorResource(id = R.color.form_text)
            )
            TextStyle.SMALL -> MaterialTheme.typography.caption.copy(
                color = colorResource(id = R.color.form_grey)
            )
        }.let { style ->
            // gravity values 1 and 8 center the text
            when (content.gravity) {
                1, 8 -> style.copy(textAlign = TextAlign.Center)
                else -> style.copy(textAlign = TextAlign.Start)
            }

        }
        // The offset is passed as both start and end, so only an annotation covering the tapped
        // character matches. A tap outside a link does nothing, and if annotations overlap only
        // the first is used. The trailing Unit makes the remembered lambda's type (Int) -> Unit,
        // which onClick requires.
        val onTextClick = remember(annotatedText, onLinkClick) {
            { offset: Int ->
                annotatedText
                    .getStringAnnotations("URL", offset, offset)
                    .firstOrNull()
                    ?.let {
                        onLinkClick(it.item)
                    }
                Unit
            }
        }

        ClickableText(
            text = annotatedText,
            modifier = Modifier.fillMaxWidth(),
            style = textStyle,
            onClick = onTextClick,
        )
        // The small top padding keeps the divider from touching the last line of text.
        DefaultDivider(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.form_small_vertical_padding)
                )
        )
    }
}
