/*
 * Request body that Gson serializes with the code under the key auth_code.
 */
package ru.zenrolio.scoring.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class ScoringCodeRequestBody(
    @SerializedName("auth_code") private val code: String,
)
