/*
 * Gson-mapped record of one step, filled from the JSON keys id and description; both fields are
 * private, so other code sees them only through toString.
 */
package ru.zenrolio.merchant.impl.presentation.detailsOfShop.model

import com.google.gson.annotations.SerializedName

data class MerchantSteps(
    @SerializedName("id") private val id: Number,
    @SerializedName("description") private val description: String,

    ) {
    override fun toString(): String =
        "MerchantSteps(id=$id, description=$description)"
}
