/*
 * Response body that pairs the user record with the authenticated flag.
 */
package ru.zenrolio.auth.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class AuthResultDto(
    @SerializedName("user")
    val user: UserDto,
    @SerializedName("authenticated")
    val authenticated: Boolean
)
