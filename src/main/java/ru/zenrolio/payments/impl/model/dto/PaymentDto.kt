/*
 * Gson target for payment data, where each field may be null and the Number fields accept both
 * integer and fractional JSON values.
 */
package ru.zenrolio.payments.impl.model.dto

import com.google.gson.annotations.SerializedName

internal class PaymentDto(
    @SerializedName("limit")
    val limit: Number?,
    @SerializedName("amount_spent")
    val amountSpent: Number?,
    @SerializedName("pan_card_number")
    val panCardNumber: String?
)
