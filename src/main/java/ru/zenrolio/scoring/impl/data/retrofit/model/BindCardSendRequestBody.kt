/*
 * Request body carrying the back and fail URLs, which Gson writes as back_url and fail_url.
 */
package ru.zenrolio.scoring.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class BindCardSendRequestBody(
    @SerializedName("back_url") private val backUrl: String,
    @SerializedName("fail_url") private val failUrl: String,
)
