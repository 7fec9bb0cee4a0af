/*
 * Parcelable bundle of a schedule's id, its payment list and optional subscription, banner and
 * button data.
 */
package ru.zenrolio.schedule.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleVariantArg(
    val scheduleId: Long,
    val payments: List<SchedulePaymentArg>,
    val subscription: ScheduleSubscriptionArg?,
    val subscriptionBanner: ScheduleSubscriptionBannerArg?,
    val button: ScheduleSubscriptionButtonArg?
): Parcelable
