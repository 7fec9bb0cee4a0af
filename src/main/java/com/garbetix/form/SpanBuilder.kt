/*
 * Builds styled text spans from jsoup elements through overridable hooks whose defaults return
 * nothing. buildSpans appends text through onText, reads positions through offset, and wraps each
 * extracted span with start and end offsets.
 */
package com.garbetix.form

import org.jsoup.nodes.Element

open class SpanBuilder {

    open fun extractUrl(element: Element): String? = null

    open fun extractText(element: Element): String? = null

    open fun extractSpans(element: Element): List<Span> = listOf()

    // The spans of this element cover the text appended while loadExtra runs
    open fun buildSpans(
        offset: () -> Number,
        onText: (String) -> Unit,
        loadExtra: () -> List<WrappedSpan>,
        element: Element
    ): List<WrappedSpan> {
        extractText(element)?.also { onText(it) }
        // The start is read after the element's own text is appended, so that text lies before the
        // span.
        val spanStart = offset().toInt()
        val extra = loadExtra()
        val spanEnd = offset().toInt()
        // URL text is appended after the end offset is taken, so it lies outside the span.
        extractUrl(element)?.also { onText(it) }
        val spans = extractSpans(element).map {
            WrappedSpan(
                start = spanStart,
                end = spanEnd,
                span = it
            )
        }
        // The element's spans come before those collected from loadExtra.
        return spans + extra
    }

    data class WrappedSpan(
        val start: Int,
        val end: Int,
        val span: Span
    )

    sealed class Span {

        sealed class FontStyle2 : Span() {
            object BoldStyle : FontStyle2()
            object ItalicStyle : FontStyle2()
        }

        object StrikethroughStyle : Span()

        data class ClickableUrlSpan(
            val url: String,
            val onClick: (url: String) -> Unit
        ) : Span()

        data class ForegroundColorSpan2(
            val color: Int
        ) : Span()

    }
}
