/*
 * Parcelable QR payment details returned by ScanProvider.fetchQrSum; every field except paymentId
 * may be null.
 */
package ru.zenrolio.scan.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class QrSumModel(
    val paymentId: String,
    val sum: Int?,
    val tsp: String?,
    val purpose: String?,
    val iconUrlSbp: String?,
    val bankRecipient: BankRecipientModel?
) : Parcelable
