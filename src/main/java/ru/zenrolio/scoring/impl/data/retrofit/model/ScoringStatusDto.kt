/*
 * Gson fills this scoring status reply by key; only scoring_status is typed non-null, and Gson
 * does not enforce Kotlin nullability.
 */
package ru.zenrolio.scoring.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class ScoringStatusDto(
    @SerializedName("scoring_status")
    val scoringStatus: String,
    @SerializedName("delta")
    val delta: Number?,
    @SerializedName("payment")
    val payment: PaymentDto?,
    @SerializedName("is_rescoring_allowed")
    val isRescoringAllowed: Boolean?
)
