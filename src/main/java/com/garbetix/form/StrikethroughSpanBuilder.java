/*
 * Maps any HTML element it is given to a single strikethrough span, whatever the element's
 * attributes or content.
 */
package com.garbetix.form;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jsoup.nodes.Element;

/**
 * Обрабатывает линии
 */
public final class StrikethroughSpanBuilder extends SpanBuilder {
    @NonNull
    @Override
    public List<Span> extractSpans(@NonNull Element element) {
        return CollectionsKt.listOf(Span.StrikethroughStyle.INSTANCE);
    }
}
