/*
 * Request body carrying only the phoneNumber string under that JSON key.
 */
package ru.zenrolio.auth.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

internal class PhoneBodyRequest(
    @SerializedName("phoneNumber")
    private val phoneNumber: String,
)
