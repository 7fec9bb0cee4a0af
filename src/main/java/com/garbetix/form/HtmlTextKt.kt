/*
 * Converts an HTML string into a Compose AnnotatedString. HtmlFormatter returns plain text plus
 * span ranges. Each recognised span is copied onto the same range as a SpanStyle or as a string
 * annotation.
 */
package com.garbetix.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.content.ContextCompat
import com.garbetix.form.SpanBuilder.Span
import com.garbetix.form.html.HtmlFormatter

@Composable
fun String.formatHtml(): AnnotatedString {
    // Both link colours are read from LocalContext.current, so this can only be called during
    // composition.
    val defaultLinkColor = ContextCompat.getColor(LocalContext.current, R.color.garbetix_link)
    val defaultLinkHoverColor = ContextCompat.getColor(LocalContext.current, R.color.garbetix_link_pressed)
    val spanned = HtmlFormatter(
        defaultLinkColor,
        defaultLinkHoverColor
    ).format(this)

    return AnnotatedString.Builder().apply {
        // The text is appended before any style is added, because span start and end are offsets
        // into spanned.text and must land on the same characters.
        append(spanned.text)

        spanned.wrappedSpans.forEach {
            val start = it.start
            val end = it.end
            // Span types not listed here reach the else branch and leave their range unstyled.
            when (val span = it.span) {
                Span.FontStyle2.BoldStyle -> {
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = start,
                        end = end
                    )
                }
                Span.FontStyle2.ItalicStyle -> {
                    addStyle(
                        style = SpanStyle(fontStyle = FontStyle.Italic),
                        start = start,
                        end = end
                    )
                }
                Span.StrikethroughStyle -> {
                    addStyle(
                        style = SpanStyle(textDecoration = TextDecoration.Underline),
                        start = start,
                        end = end
                    )
                }
                is Span.ForegroundColorSpan2 -> {
                    // Color(Int) reads the span's colour as a packed ARGB value.
                    addStyle(
                        style = SpanStyle(color = Color(span.color)),
                        start = start,
                        end = end
                    )
                }
                is Span.ClickableUrlSpan -> {
                    // Links get no visual style here. They are tagged "URL", so a caller can look
                    // up the url at a tapped offset with getStringAnnotations on that tag.
                    addStringAnnotation(
                        tag = "URL",
                        annotation = span.url,
                        start = start,
                        end = end
                    )
                }
                else -> Unit
            }
        }
    }.toAnnotatedString()
}
