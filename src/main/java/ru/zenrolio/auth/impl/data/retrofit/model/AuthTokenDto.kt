/*
 * Holds the access token, refresh token and userMetricaId strings as Gson sets them. All three
 * fields are private, so no other code can read them.
 */
package ru.zenrolio.auth.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class AuthTokenDto(
    @SerializedName("accessToken")
    private val accessToken: String,
    @SerializedName("refreshToken")
    private val refreshToken: String,
    @SerializedName("userMetricaId")
    private val userMetricaId: String
)
