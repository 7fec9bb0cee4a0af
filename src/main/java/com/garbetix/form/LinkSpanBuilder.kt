/*
 * Styles a link element with the colour given at construction, and hands its href, together with
 * the onClick handler, to a clickable span.
 */
package com.garbetix.form

import org.jsoup.nodes.Element

class LinkSpanBuilder(
    private val color: Int,
    private val onClick: (String) -> Unit
) : SpanBuilder() {
    /**
     * Each element gets a colour span, then a clickable span for its href.
     */
    override fun extractSpans(element: Element): List<Span> {
        return listOf(
            Span.ForegroundColorSpan2(color),
            Span.ClickableUrlSpan(element.attr("href"), onClick)
        )
    }
}
