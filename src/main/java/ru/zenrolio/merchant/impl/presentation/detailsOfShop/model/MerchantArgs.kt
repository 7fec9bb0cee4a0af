/*
 * Parcelable wrapper around a single merchant id string, so it can travel in an Android Bundle.
 */
package ru.zenrolio.merchant.impl.presentation.detailsOfShop.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantArgs(
    val id: String,
) : Parcelable
