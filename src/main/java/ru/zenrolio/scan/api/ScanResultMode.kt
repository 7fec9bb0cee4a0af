/*
 * Enumerates the two scan result cases, each name carrying a numeric suffix.
 */
package ru.zenrolio.scan.api

enum class ScanResultMode {
    UNABLE_TO_MAKE_PAYMENT_314,
    QR_CODE_EXPIRED_326,
}
