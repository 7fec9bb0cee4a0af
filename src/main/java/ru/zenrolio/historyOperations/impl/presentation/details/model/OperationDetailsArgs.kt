/*
 * Parcelable holder of an operation's id and type; @Parcelize generates the Parcel code.
 */
package ru.zenrolio.historyOperations.impl.presentation.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OperationDetailsArgs(
    val operationId: String,
    val type: String,
): Parcelable
