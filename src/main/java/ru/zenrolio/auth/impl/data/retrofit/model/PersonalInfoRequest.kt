/*
 * Name block sent as ExtendPersonalDataRequest.info. A null middleName is left out of the JSON,
 * because Gson omits nulls by default.
 */
package ru.zenrolio.auth.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

internal class PersonalInfoRequest(
    @SerializedName("firstName")
    private val firstName: String,
    @SerializedName("lastName")
    private val lastName: String,
    @SerializedName("middleName")
    private val middleName: String?
)
