// Stand-in for com.huawei.hms.scankit.aiscan.common.ResultPointCallback (Huawei HMS ScanKit, not on Maven Central).
package com.huawei.hms.scankit.aiscan.common;

public interface ResultPointCallback {
    void foundPossibleResultPoint(ResultPoint point);
}
