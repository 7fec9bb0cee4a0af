/*
 * User record inside the auth response, with the raw phone and formatted_phone as separate
 * strings. The type and payment keys may be null, and payment nests a PaymentDto.
 */
package ru.zenrolio.auth.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class UserDto(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("formatted_phone")
    val formattedPhone: String,
    @SerializedName("scoring_status")
    val scoringStatus: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("payment")
    val payment: PaymentDto?
)
