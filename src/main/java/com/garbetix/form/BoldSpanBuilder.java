/*
 * Turns any jsoup element into a single bold style span, without reading its text or attributes.
 */
package com.garbetix.form;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jsoup.nodes.Element;

/**
 * Применяет жирное начертание
 */
public final class BoldSpanBuilder extends SpanBuilder {
    /**
     * Every element yields one bold span, whatever its content.
     */
    @NonNull @Override
    public List<Span> extractSpans(@NonNull Element element) {
        // Kotlin's listOf with one element returns an immutable list, so callers cannot append to
        // it.
        return CollectionsKt.listOf( Span.FontStyle2.BoldStyle.INSTANCE);

    }
}
