/*
 * Parcelable schedule payment entry in which status and panCardNumber may be null.
 */
package ru.zenrolio.schedule.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SchedulePaymentArg(
    val id: Int,
    val status: String?,
    val refund: Int,
    val date: String,
    val amount: Number,
    val panCardNumber: String?,
    val isGrey: Boolean
) : Parcelable
