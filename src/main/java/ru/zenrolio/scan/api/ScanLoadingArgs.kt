/*
 * Parcelable QR link plus a flag saying whether it came from a deeplink.
 */
package ru.zenrolio.scan.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScanLoadingArgs(
    val qrLink: String,
    val isFromDeeplink: Boolean,
) : Parcelable
