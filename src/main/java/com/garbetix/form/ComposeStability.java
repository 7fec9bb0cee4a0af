/*
 * Abstract type with one nested Default subclass, shared through its static INSTANCE.
 */
package com.garbetix.form;

import androidx.compose.runtime.internal.StabilityInferred;

public abstract class ComposeStability {

    @StabilityInferred(parameters = 0)
    public static final class Default extends ComposeStability {
        public static final ComposeStability.Default INSTANCE = new ComposeStability.Default();
    }
}
