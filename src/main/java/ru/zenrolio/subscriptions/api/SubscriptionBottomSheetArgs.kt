/*
 * Parcelable arguments carrying two title parts, a description, the advantage rows, a button title
 * and an optional subscription id.
 */
package ru.zenrolio.subscriptions.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionBottomSheetArgs(
    val title: String,
    val titleEnd: String,
    val description: String,
    val listAdvantages: List<AdvantageSubscription>,
    val titleButton: String,
    val subscriptionId: String?
) : Parcelable
