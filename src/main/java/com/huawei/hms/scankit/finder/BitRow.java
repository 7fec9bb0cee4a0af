/*
 * Fixed-size row of bits, stored one per byte as 0 or 1. appendBits fills it left to right through
 * a shared write cursor, and scale later stretches it. A write past the end throws.
 */
package com.huawei.hms.scankit.finder;

import com.huawei.hms.scankit.util.BoundsChecker;

/*package*/final class BitRow {
    private final byte[] bits;
    private int position;

    /**
     * Creates an empty row.
     *
     * @param size number of bits
     */
    public BitRow(final int size) {
        bits = new byte[size];
        position = 0;
    }

    private void setBit(final int index, final boolean bit) {
        if (!BoundsChecker.isIndexValid(bits, index)) {
            throw new ArrayIndexOutOfBoundsException();
        }
        bits[index] = (byte) (bit ? 1 : 0);
    }

    public void appendBits(final boolean bit, final int repeats) {
        for (int i = 0; i < repeats; ++i) {
            // position advances before setBit checks the index, so a rejected write still moves
            // the cursor.
            setBit(position++, bit);
        }
    }

    /**
     * Repeats every bit factor times.
     */
    public byte[] scale(final int factor) {
        final byte[] scaledBits = new byte[factor * bits.length];
        for (int i = 0; i < scaledBits.length; i++) {
            // Integer division maps each output cell back to its source bit: factor 2 turns [1,0]
            // into [1,1,0,0], and factor 0 gives an empty array.
            scaledBits[i] = bits[i / factor];
        }
        return scaledBits;
    }
}
