/*
 * An immutable pair of integer width and height that is compared by value. toString gives text
 * such as 1920x1080.
 */
package ru.cylevik.pdf.legacy.pdfiumandroid.util;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            if (other instanceof Size) {
                Size s = (Size)other;
                return this.width == s.width && this.height == s.height;
            } else {
                return false;
            }
        }
    }

    public final int hashCode() {
        int w = this.width;
        // Swaps the 16-bit halves of width and then XORs height, so 1x2 and 2x1 get different
        // hashes: 1x2 gives 65536 ^ 2 = 65538 and 2x1 gives 131072 ^ 1 = 131073.
        return (w >>> 16 | w << 16) ^ this.height;
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }
}
