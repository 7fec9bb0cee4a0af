/*
 * Overrides both the span pass and the text pass of SpanBuilder, so that each handled element
 * yields a newline and no styling.
 */
package com.garbetix.form;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jsoup.nodes.Element;

/**
 * Turns an element into a line break and contributes no spans of its own.
 */
public final class LineBreakSpanBuilder extends SpanBuilder {

    @Override
    public List buildSpans(
        Function0 function0,
        Function1 function1,
        Function0 function02,
        Element element
    ) {
        // Only the newline text goes to function1; function0 and function02 are never called.
        function1.invoke("\n");
        // This is the shared Kotlin empty list, so callers get a non-null list with no spans.
        return EmptyList.INSTANCE;
    }

    @Override
    public String extractText(Element element) {
        return "\n";
    }
}
