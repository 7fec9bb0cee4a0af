/*
 * Lists the failure reasons for a scanned QR code; each constant carries a lowercase string in
 * reason, and no two constants share a string, so each string identifies exactly one constant.
 */
package ru.zenrolio.scan.impl.domain

internal enum class QrScannedErrorReason(
    val reason: String
) {

    QR_SCANNED_REASON_UNAUTHORIZED_201(reason = "unauthorized"),
    QR_SCANNED_REASON_UNKNOWN_302(reason = "unknown"),
    QR_SCANNED_REASON_NOT_ACTIVATED_LINK_315(reason = "notactivated_link"),
    QR_SCANNED_REASON_IN_PROCESS_314(reason = "in_process"),
    QR_SCANNED_REASON_OVERDUE_409(reason = "overdue"),
    QR_SCANNED_REASON_WRONG_QR_325_OR_502(reason = "wrong_qr"),
    QR_SCANNED_REASON_EXPIRED_QR_326(reason = "expired_qr"),
    QR_SCANNED_REASON_BLOCKED_SHOP_327(reason = "blocked_shop")

}
