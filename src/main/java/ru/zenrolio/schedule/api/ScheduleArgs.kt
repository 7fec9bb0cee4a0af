/*
 * Parcelable arguments for the schedule flow; only qrLink, sum and paymentId must be given, and
 * the three flags default to false.
 */
package ru.zenrolio.schedule.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleArgs(
    val userKnowAutoPayment: Boolean = false,
    val qrLink: String,
    val sum: Number,
    val paymentId: String,
    val needUpdatePaymentId: Boolean = false,
    val isSubscription: Boolean = false
) : Parcelable
