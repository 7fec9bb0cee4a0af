/*
 * Parcelable arguments with an optional subscription id and an optional target ResultButtonAction,
 * both defaulting to null.
 */
package ru.zenrolio.subscriptions.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zenrolio.result.api.ResultButtonAction

@Parcelize
data class SubscriptionsPayArgs(
    val subscriptionId: String? = null,
    val moveToScreen: ResultButtonAction? = null
) : Parcelable
