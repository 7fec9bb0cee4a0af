/*
 * Reduces an element to a newline in text extraction, and its constructor does no more than call
 * SpanBuilder's.
 */
package com.garbetix.form;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jsoup.nodes.Element;

/**
 * Заменяет элемент переносом строки
 */
public final class ParagraphSpanBuilder extends SpanBuilder {
    /**
     * Declared explicitly with no extra state, so the builder holds nothing beyond what
     * SpanBuilder holds.
     */
    public ParagraphSpanBuilder() {
        super();
    }

    /**
     * Each element handled here becomes one line break. Its own text and children are never read.
     */
    @NonNull
    @Override
    public String extractText(@NonNull Element element) {
        return "\n";
    }

    @Nullable
    @Override
    public String extractUrl(@NonNull Element element) {
        return "\n";
    }
}
