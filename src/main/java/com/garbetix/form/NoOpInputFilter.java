/*
 * Input filter that returns the incoming text as it is, so each edit is kept unchanged.
 */
package com.garbetix.form;

import android.text.InputFilter;
import android.text.Spanned;

public final class NoOpInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return source;
    }
}
