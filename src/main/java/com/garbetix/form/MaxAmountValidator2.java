package com.garbetix.form;

import java.math.BigDecimal;

import kotlin.text.StringsKt;

/**
 * Simple avail amount value validator.
 */
public final class MaxAmountValidator2 implements SettingsStore {

    /**
     * Upper bound of the amount; null disables the check.
     */
    public final BigDecimal maxValue;

    /**
     * Value returned by getToken().
     */
    public final String message;

    /**
     * Constructor.
     */
    public MaxAmountValidator2(String token, BigDecimal maxAmount) {
        maxValue = maxAmount;
        message = token;
    }

    @Override
    public String getToken() { return message; }

    /**
     * Check the amount input provided.
     */
    @Override
    public boolean isEnabled(String currentValue) {

        boolean result = true;
        if (maxValue != null) {
            BigDecimal decimal;
            if (currentValue != null) {
                decimal = StringsKt.toBigDecimalOrNull(currentValue);
            } else {
                decimal = null;
            }
            // Only a parsed amount above maxValue fails. Null or unparsable text passes. compareTo
            // ignores scale, so "100.00" equals a max of 100. With max 100, "150" fails, while
            // "100" and "abc" pass.
            if (decimal != null && decimal.compareTo(maxValue) > 0) {
                result = false;
            }
        }
        return result;
    }
}
