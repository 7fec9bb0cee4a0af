// Stand-in for com.huawei.hms.scankit.finder.BitMatrix (Huawei HMS ScanKit, not on Maven Central): the
// bit grid the in-source FinderPatternFinder reads.
package com.huawei.hms.scankit.finder;

final class BitMatrix {
    private final int width;
    private final int height;
    private final boolean[] bits;

    BitMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    boolean get(int x, int y) {
        return bits[y * width + x];
    }

    void set(int x, int y) {
        bits[y * width + x] = true;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
