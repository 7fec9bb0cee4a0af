package com.garbetix.form

import org.jsoup.nodes.Element

class LinkItemizer(
    private val index: Int,
    private val onClick: (String) -> Unit
) : SpanBuilder() {
    /**
     * Each element gets a colour span chosen by index, then a clickable span for its href.
     */
    override fun extractSpans(element: Element): List<Span> {
        return listOf(
            Span.ForegroundColorSpan2(index),
            Span.ClickableUrlSpan(element.attr("href"), onClick)
        )
    }
}
