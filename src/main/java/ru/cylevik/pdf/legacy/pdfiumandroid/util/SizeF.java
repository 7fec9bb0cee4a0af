/*
 * An immutable pair of float width and height, where equality compares each field with ==.
 * toString joins the two values with x, as in 1.5x2.0.
 */
package ru.cylevik.pdf.legacy.pdfiumandroid.util;

public class SizeF {
    public final float width;
    public final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            if (other instanceof SizeF) {
                SizeF s = (SizeF) other;
                return this.width == s.width && this.height == s.height;
            } else {
                return false;
            }
        }
    }

    public final int hashCode() {
        // XORs the raw bit patterns of the two floats. Any size whose width equals its height,
        // such as 3.0x3.0, hashes to 0, and 1.0x2.0 gets the same hash as 2.0x1.0.
        return Float.floatToIntBits(this.width) ^ Float.floatToIntBits(this.height);
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }
}
