/*
 * Parcelable holder of a payment recipient's name and icon URL, both nullable.
 */
package ru.zenrolio.scan.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BankRecipientModel(
    val name: String?,
    val iconUrl: String?,
) : Parcelable
