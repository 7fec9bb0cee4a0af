/*
 * Gives every element it handles one italic font style span.
 */
package com.garbetix.form;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jsoup.nodes.Element;

public final class ItalicSpanBuilder extends SpanBuilder {

    /**
     * Ignores the element's content; the result depends only on ItalicStyle.INSTANCE.
     */
    @Override
    public List extractSpans(Element element) {
        // Each call builds a new one-element list around the same shared style object.
        return CollectionsKt.listOf(SpanBuilder.Span.FontStyle2.ItalicStyle.INSTANCE);
    }
}
