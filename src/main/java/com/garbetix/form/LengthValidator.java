package com.garbetix.form;

/**
 * Length limitations.
 *
 */
public final class LengthValidator implements SettingsStore {

    /**
     * Maximal number of characters permitted.
     */
    public final int maxLength;

    /**
     * Minimal number of characters to be available.
     */
    public final int minLength;

    /**
     * Constructor.
     */
    public LengthValidator(Integer minValue, Integer maxValue) {
        // A missing bound means no limit: min 0, max Integer.MAX_VALUE. If min exceeds max, no
        // input passes.
        minLength = minValue != null ? minValue.intValue() : 0;
        maxLength = maxValue != null ? maxValue.intValue() : Integer.MAX_VALUE;
    }

    @Override
    public String getToken() { return null; }

    /**
     * Check string length by the constraints provided.
     */
    @Override
    public boolean isEnabled(String instance) {
        // Null counts as length 0, so it passes only when minLength is 0 or less.
        int lengthValue = (instance != null ? instance : "").length();
        return lengthValue <= maxLength && minLength <= lengthValue;
    }
}
