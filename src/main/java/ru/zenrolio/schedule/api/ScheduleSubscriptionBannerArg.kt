/*
 * Parcelable banner content made of a title, body text and a nested button argument that Parcelize
 * must also be able to write.
 */
package ru.zenrolio.schedule.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleSubscriptionBannerArg(
    val title: String,
    val text: String,
    val button: ScheduleSubscriptionButtonArg
) : Parcelable
