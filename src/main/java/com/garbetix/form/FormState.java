/*
 * Abstract form state with one subtype, Content, which carries a single immutable int value.
 */
package com.garbetix.form;

import androidx.compose.runtime.internal.StabilityInferred;

public abstract class FormState {

    @StabilityInferred(parameters = 0)
    public static final class Content extends FormState {
        public final int value;

        public Content(int value) {
            this.value = value;
        }
    }
}
