/*
 * Mutable Gson model of payment data. amount_spent and limit are typed as Number, so both integer
 * and decimal JSON values fit.
 */
package ru.zenrolio.scoring.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class PaymentDto {
    @SerializedName("amount_spent")
    var amountSpent: Number? = null

    @SerializedName("pan_card_number")
    private var panCardNumber: String? = null

    @SerializedName("limit")
    var limit: Number? = null
}
