/*
 * Gson target for the session response: an authentication flag and the nested user, both nullable.
 */
package ru.zenrolio.payments.impl.model.dto

import com.google.gson.annotations.SerializedName

internal class SessionDto(
    @SerializedName("authenticated")
    val authenticated: Boolean?,
    @SerializedName("user")
    val user: UserDto?,
)
