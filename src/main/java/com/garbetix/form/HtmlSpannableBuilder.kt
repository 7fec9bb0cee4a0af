/*
 * Converts formatter output into an Android spannable. The plain text is appended first, then each
 * wrapped span is mapped to a platform span and applied over its start-to-end range. Spans are
 * exclusive at both ends, so text inserted at a boundary does not take the style.
 */
package com.garbetix.form

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.garbetix.form.SpanBuilder.Span
import com.garbetix.form.html.HtmlFormatter

/**
 * An object that can convert a [SpannedText][HtmlFormatter.SpannedText] to [SpannableStringBuilder]
 */
object HtmlSpannableBuilder {

    fun toSpannable(spanned: HtmlFormatter.SpannedText): SpannableStringBuilder = SpannableStringBuilder().apply {
        append(spanned.text)
        spanned.wrappedSpans.forEach { wrappedSpan ->
            val android = when (val span = wrappedSpan.span) {
                Span.FontStyle2.BoldStyle -> StyleSpan(Typeface.BOLD)
                Span.FontStyle2.ItalicStyle -> StyleSpan(Typeface.ITALIC)
                Span.StrikethroughStyle -> UnderlineSpan()
                is Span.ForegroundColorSpan2 -> ForegroundColorSpan(span.color)
                is Span.ClickableUrlSpan -> SpanClickableLink(wrappedSpan, span.url)
            }
            // Offsets index into the text appended above, so they must lie within its length or
            // setSpan throws.
            setSpan(android, wrappedSpan.start, wrappedSpan.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
