/*
 * Parcelable subscription option with a numeric id, a name and an availability flag.
 */
package ru.zenrolio.schedule.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleSubscriptionArg(
    val id: Number,
    val name: String,
    val isAvailable: Boolean
) : Parcelable
