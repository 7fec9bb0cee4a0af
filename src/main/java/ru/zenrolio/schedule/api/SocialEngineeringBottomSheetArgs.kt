/*
 * Parcelable pair of a schedule list id and a payment id.
 */
package ru.zenrolio.schedule.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialEngineeringBottomSheetArgs(
    val scheduleListId: Long,
    val paymentId: String
) : Parcelable
