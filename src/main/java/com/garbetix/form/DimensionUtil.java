package com.garbetix.form;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.math.MathKt;

/**
 * Utils for working with dimensions.
 */
public final class DimensionUtil {

    /**
     * Converts dp into pixels.
     */
    public static int dpToPixels(Resources resources, int dp) {
        // Unit 1 is COMPLEX_UNIT_DIP. For example, 16 dp at density 2.0 gives 32 px, rounded to
        // the nearest int.
        return MathKt.roundToInt(TypedValue.applyDimension(1, (float) dp, resources.getDisplayMetrics()));
    }
}
