/*
 * Response holding one token string, read from the JSON key token.
 */
package ru.zenrolio.auth.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class TokenDto(
    @SerializedName("token")
    val token: String
)
