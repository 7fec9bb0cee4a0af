/*
 * Turns HTML into styled text for a TextView. Each URLSpan is replaced by a clickable span plus a
 * colour span over the same range, so taps reach a caller's lambda instead of the link's own
 * handling. setHtmlWithLinks and setTextAsHtmlWithoutLink both build their text through
 * makeLinkClickable. setTextWithHtmlLinks passes only the URL to its callback, and setTextAsHtml
 * keeps the parsed spans unchanged.
 */
package ru.zenrolio.ui.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import ru.zenrolio.ui.R

fun makeLinkClickable(
    context: Context,
    builder: SpannableStringBuilder,
    span: URLSpan,
    callback: ((url: String, linkText: String) -> Unit),
    linkColor: Int?,
    withUnderline: Boolean = false,
) {
    // Start, end and flags are read before the URLSpan is removed, and the two new spans reuse
    // them.
    val start = builder.getSpanStart(span)
    val end = builder.getSpanEnd(span)
    val linkText = builder.substring(start, end)
    val flags = builder.getSpanFlags(span)
    val clickable = object : ClickableSpan() {
        override fun onClick(view: View) {
            callback(span.url, linkText)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Only the underline is set here; the colour comes from the separate foreground span.
            ds.isUnderlineText = withUnderline
        }
    }
    // linkColor is a colour resource id, not a colour value; null falls back to
    // textColorLinkPrimary.
    val linkForegroundSpan = ForegroundColorSpan(
        ContextCompat.getColor(context, linkColor ?: R.color.textColorLinkPrimary)
    )

    with(builder) {
        setSpan(clickable, start, end, flags)
        setSpan(linkForegroundSpan, start, end, flags)
        // Removing the URLSpan stops its own click handling, so only the callback reacts to taps.
        removeSpan(span)
    }
}

fun TextView.setTextAsHtmlWithoutLink(html: String) {
    val spannedText = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val spannableBuilder = SpannableStringBuilder(spannedText)
    // getSpans returns an array, so the set of spans is fixed before the loop changes the builder.
    val spans = spannableBuilder.getSpans(0, spannableBuilder.length, URLSpan::class.java)
    // Links are recoloured with a fixed color resource and do nothing on click
    spans.forEach { makeLinkClickable(context, spannableBuilder, it, { _, _ -> }, R.color.html_link_color) }

    text = spannableBuilder.trim()
    // Without LinkMovementMethod, taps on ClickableSpans are not delivered.
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setHtmlWithLinks(
    html: String,
    trimText: Boolean = true,
    linkColor: Int? = null,
    withUnderline: Boolean = false,
    onClick: (url: String, linkText: String) -> Unit,
) {
    val spannedText = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val spannableBuilder = SpannableStringBuilder(spannedText)
    val spans = spannableBuilder.getSpans(0, spannableBuilder.length, URLSpan::class.java)
    spans.forEach { makeLinkClickable(context, spannableBuilder, it, onClick, linkColor, withUnderline) }

    // trim() drops leading and trailing whitespace, such as newlines left by block tags.
    text = if (trimText) spannableBuilder.trim() else spannableBuilder
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setTextWithHtmlLinks(
    html: String,
    trimText: Boolean = true,
    onClick: (url: String) -> Unit,
) {
    setHtmlWithLinks(html, trimText, null) { urlString, _ -> onClick(urlString) }
}

fun TextView.setTextAsHtml(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
