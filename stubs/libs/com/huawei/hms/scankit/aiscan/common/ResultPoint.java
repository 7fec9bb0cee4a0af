// Stand-in for com.huawei.hms.scankit.aiscan.common.ResultPoint (Huawei HMS ScanKit, not on Maven Central).
package com.huawei.hms.scankit.aiscan.common;

public class ResultPoint {
    private final float x;
    private final float y;

    public ResultPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }
}
