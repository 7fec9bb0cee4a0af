/*
 * Reply to an OTP request, giving the code length and the countdown as integers.
 */
package ru.zenrolio.auth.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class OtpResponseDto(
    @SerializedName("length")
    val length: Int,
    @SerializedName("countdown")
    val countdown: Int
)
