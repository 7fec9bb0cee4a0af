/*
 * Gson fills the OTP reply's length and countdown; if either key is missing, that field stays 0.
 */
package ru.zenrolio.scoring.impl.data.retrofit.model.mobile_id

import com.google.gson.annotations.SerializedName

class MobileIdOtpResponseDto(
    @SerializedName("length")
    val length: Int, // Длина ОТР

    @SerializedName("countdown")
    val countdown: Int // Отсчет времени
)
