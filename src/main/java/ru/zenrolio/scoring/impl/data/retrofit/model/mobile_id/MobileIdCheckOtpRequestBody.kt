/*
 * Gson serializes this as a JSON body with a code key, and reads the private field too.
 */
package ru.zenrolio.scoring.impl.data.retrofit.model.mobile_id

import com.google.gson.annotations.SerializedName

class MobileIdCheckOtpRequestBody(
    @SerializedName("code")
    private val code: String
)
