/*
 * Parcelable arguments holding a subscription id, the status to apply, and the ResultButtonAction
 * kept as rootFragment.
 */
package ru.zenrolio.subscriptions.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zenrolio.result.api.ResultButtonAction

@Parcelize
data class SubscriptionTurnOffArgs(
    val subscriptionId: Number,
    val newStatus: String,
    val rootFragment: ResultButtonAction
) : Parcelable
