// Stand-in for com.huawei.hms.scankit.util.BoundsChecker (Huawei HMS ScanKit, not on Maven Central).
package com.huawei.hms.scankit.util;

public final class BoundsChecker {
    private BoundsChecker() {
    }

    public static boolean isIndexValid(byte[] array, int index) {
        return array != null && index >= 0 && index < array.length;
    }
}
