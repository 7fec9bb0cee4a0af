/*
 * Wraps a nullable typeOrder string so it can travel as a Parcelable.
 */
package ru.zenrolio.orders.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoRefundsArg(
    val typeOrder: String?
) : Parcelable
