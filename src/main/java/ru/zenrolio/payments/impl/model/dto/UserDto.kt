package ru.zenrolio.payments.impl.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson target for the session user: the phone in raw and formatted form, the scoring status as a
 * plain string, rescoring permission and content, a numeric delta and nested payment data.
 */
internal class UserDto(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("formatted_phone")
    val formattedPhone: String,
    @SerializedName("scoring_status")
    val scoringStatus: String,
    @SerializedName("is_rescoring_allowed")
    val isRescoringAllowed: Boolean?,
    @SerializedName("delta")
    val delta: Number?,
    @SerializedName("payment")
    val payment: PaymentDto?,
    @SerializedName("rescoring")
    val rescoring: RescoringDto?,
    @SerializedName("rescoring_action")
    val rescoringAction: String?,
)
