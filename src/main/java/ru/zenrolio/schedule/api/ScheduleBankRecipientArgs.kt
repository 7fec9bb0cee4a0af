/*
 * Parcelable pair of a bank's display name and icon URL.
 */
package ru.zenrolio.schedule.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleBankRecipientArgs(
    val nameBank: String,
    val iconUrlBank: String
) : Parcelable
