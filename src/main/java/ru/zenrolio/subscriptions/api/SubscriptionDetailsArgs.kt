/*
 * Parcelable wrapper that carries one ResultButtonAction, named rootFragment, as screen arguments.
 */
package ru.zenrolio.subscriptions.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zenrolio.result.api.ResultButtonAction

@Parcelize
data class SubscriptionDetailsArgs(
    val rootFragment: ResultButtonAction
) : Parcelable
