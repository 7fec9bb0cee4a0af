/*
 * Parcelable pair of button text and action string, passable between Android components.
 */
package ru.zenrolio.schedule.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleSubscriptionButtonArg(
    val text: String,
    val action: String,
): Parcelable
