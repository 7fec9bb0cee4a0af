// Stand-in for com.huawei.hms.ml.scan (Huawei HMS ScanKit, a device library not on Maven Central):
// the scan types, the analyzer options and one decoded code.
package com.huawei.hms.ml.scan

open class HmsScanBase {
    companion object {
        const val ALL_SCAN_TYPE = 0
        const val QRCODE_SCAN_TYPE = 1
        const val AZTEC_SCAN_TYPE = 2
        const val PDF417_SCAN_TYPE = 8
        const val CODE39_SCAN_TYPE = 16
        const val CODE128_SCAN_TYPE = 64
        const val EAN13_SCAN_TYPE = 128
    }
}

class HmsScan(val originValueByte: ByteArray, val showResult: String?, val scanType: Int) : HmsScanBase()

class HmsScanAnalyzerOptions private constructor(val scanTypes: Set<Int>, val photoMode: Boolean) {
    class Creator {
        private var scanTypes: Set<Int> = emptySet()
        private var photoMode = false

        fun setHmsScanTypes(type: Int, vararg moreTypes: Int): Creator {
            scanTypes = setOf(type) + moreTypes.toSet()
            return this
        }

        fun setPhotoMode(photoMode: Boolean): Creator {
            this.photoMode = photoMode
            return this
        }

        fun create(): HmsScanAnalyzerOptions = HmsScanAnalyzerOptions(scanTypes, photoMode)
    }
}
