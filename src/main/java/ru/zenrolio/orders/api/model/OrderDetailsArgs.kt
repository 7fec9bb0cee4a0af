/*
 * Wraps a required order id string so it can travel as a Parcelable.
 */
package ru.zenrolio.orders.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDetailsArgs(
    val id: String
) : Parcelable
