/*
 * Body sending the SMS code string under the single JSON key code.
 */
package ru.zenrolio.auth.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

internal class SmsCodeRequest(
    @SerializedName("code")
    private val code: String
)
