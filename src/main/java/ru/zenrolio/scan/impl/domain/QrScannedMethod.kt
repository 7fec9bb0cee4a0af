/*
 * Two scan methods, each carrying its uppercase method string.
 */
package ru.zenrolio.scan.impl.domain

internal enum class QrScannedMethod(
    val method: String
) {

    QR_SCANNED_METHOD_QR(method = "QR"),
    QR_SCANNED_METHOD_NSPK(method = "NSPK")

}
