/*
 * Supplies a foreground colour span for elements of class info, using the colour given at
 * construction.
 */
package com.garbetix.form

import org.jsoup.nodes.Element

class InfoSpanBuilder(
    private val infoColor: Int,
) : SpanBuilder() {

    /**
     * Only elements whose class is "info", in any letter case, get a colour span. Every other
     * element yields an empty list, never null.
     */
    override fun extractSpans(element: Element): List<SpanBuilder.Span> {
        // className returns the whole class attribute, so class INFO matches while a list such as
        // info note does not.
        val color = when (element.className()
            .lowercase()) {
            "info" -> infoColor
            else -> null
        }
        return color?.let {
            listOf(
                SpanBuilder.Span.ForegroundColorSpan2(
                    color = it,
                )
            )
        }.orEmpty()
    }
}
