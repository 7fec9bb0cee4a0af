/*
 * Checks a half-open range, so isInRange(1.0, 1, 2) is true and isInRange(2.0, 1, 2) is false.
 */
package ru.cylevik.updater;

public abstract class RangeUtils {
    public static boolean isInRange(double value, float min, float max) {
        return value >= min && value < max;
    }
}
