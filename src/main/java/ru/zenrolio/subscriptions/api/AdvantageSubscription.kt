/*
 * Parcelable value holding one advantage's title, description and icon resource id.
 */
package ru.zenrolio.subscriptions.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvantageSubscription(
    val title: String,
    val description: String,
    val iconResource: Int
) : Parcelable
