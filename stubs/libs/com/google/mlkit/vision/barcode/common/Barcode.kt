// Stand-in for com.google.mlkit.vision.barcode.common.Barcode (Google ML Kit, not on Maven Central):
// one decoded code, as the barcode scanner stand-in reports it.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawBytes: ByteArray?, val rawValue: String?, val displayValue: String?, val format: Int) {
    companion object {
        const val FORMAT_ALL_FORMATS = 0
        const val FORMAT_CODE_128 = 1
        const val FORMAT_CODE_39 = 2
        const val FORMAT_EAN_13 = 32
        const val FORMAT_QR_CODE = 256
        const val FORMAT_PDF417 = 2048
        const val FORMAT_AZTEC = 4096
    }
}
