/*
 * Parcelable wrapper around a single ScanResultMode value, nothing else.
 */
package ru.zenrolio.scan.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScanResultArgs(
    val scanResultMode: ScanResultMode,
) : Parcelable
