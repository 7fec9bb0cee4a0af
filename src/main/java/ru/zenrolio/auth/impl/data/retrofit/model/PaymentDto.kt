/*
 * Payment figures where any key may be absent. The amounts use Number, so integer or decimal JSON
 * both fit.
 */
package ru.zenrolio.auth.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class PaymentDto(
    @SerializedName("amount_spent")
    val amountSpent: Number?,
    @SerializedName("limit")
    val limit: Number?,
    @SerializedName("pan_card_number")
    private val panCardNumber: String?
)
