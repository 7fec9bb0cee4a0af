/*
 * Outcome of a QR scan, each with a lowercase status string.
 */
package ru.zenrolio.scan.impl.domain

internal enum class QrScannedStatus(
    val status: String
) {

    QR_SCANNED_STATUS_SUCCESS(status = "success"),
    QR_SCANNED_STATUS_FAILED(status = "failed")

}
