/*
 * Parcelable arguments pairing a QR link with the QrSumModel describing its payment.
 */
package ru.zenrolio.scan.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManualSumArgs(
    val qrLink: String,
    val qrInfo: QrSumModel
) : Parcelable
