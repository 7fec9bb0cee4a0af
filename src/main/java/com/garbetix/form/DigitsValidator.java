/*
 * Validator that accepts input whose trimmed text has only digit characters; it supplies no token.
 */
package com.garbetix.form;

import kotlin.text.StringsKt;

/**
 * Available digits only.
 *
 */
public final class DigitsValidator implements SettingsStore {

    /**
     * Check the string for digit characters only.
     */
    @Override
    public boolean isEnabled(String input) {
        boolean result = false;

        String trimmed = input != null ? StringsKt.trim((CharSequence) input).toString() : null;
        if (trimmed == null) {
            // Null input becomes "", which passes because the loop never runs.
            trimmed = "";
        }

        for (int index = 0; index < trimmed.length(); index++) {
            // Character.isDigit also accepts non-ASCII Unicode digits; "12a" fails at index 2,
            // while " 123 " passes after trimming.
            if (!Character.isDigit(trimmed.charAt(index))) {
                return result;
            }

        }
        result = true;
        return result;
    }

    @Override
    public String getToken() { return null; }
}
