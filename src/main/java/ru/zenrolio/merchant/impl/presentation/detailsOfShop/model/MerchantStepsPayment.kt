/*
 * Gson-mapped record holding a title and its list of MerchantSteps; toString prints each nested
 * step through the step's own toString.
 */
package ru.zenrolio.merchant.impl.presentation.detailsOfShop.model

import com.google.gson.annotations.SerializedName

data class MerchantStepsPayment(
    @SerializedName("title") private val title: String,
    @SerializedName("steps") private val steps: List<MerchantSteps>
) {
    override fun toString(): String =
        "MerchantStepsPayment(title=$title, steps=$steps)"
}
