// Stand-in for com.huawei.hms.scankit.aiscan.common (Huawei HMS ScanKit, not on Maven Central): the members
// the in-source finder-pattern search calls.
package com.huawei.hms.scankit.aiscan.common;

public final class NotFoundException extends Exception {
    private static final NotFoundException INSTANCE = new NotFoundException();

    private NotFoundException() {
        super(null, null, false, false);
    }

    public static NotFoundException getNotFoundInstance() {
        return INSTANCE;
    }
}
