/*
 * Forwards the version, content, updater and composer to SharedCalls.invokeContent, adding a fixed
 * integer as the last argument, and returns nothing.
 */
package com.garbetix.form;

import androidx.activity.SharedCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class ComposeFunctionKt {
    public static void invokeWithUpdater(int version, Function3 content, SkippableUpdater s1, Composer c1) {
        SharedCalls.invokeContent(version, content, s1, c1, 2058660585);
    }
}
