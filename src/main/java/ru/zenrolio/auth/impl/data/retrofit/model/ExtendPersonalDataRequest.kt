/*
 * Request body that Gson writes as a nested info object plus a phoneNumber string.
 */
package ru.zenrolio.auth.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

internal class ExtendPersonalDataRequest(
    @SerializedName("info")
    private val info: PersonalInfoRequest,
    @SerializedName("phoneNumber")
    private val phoneNumber: String
)
