/*
 * Gson fills this send reply from the status and bind_url keys; either stays null when its key is
 * absent.
 */
package ru.zenrolio.scoring.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class ScoringSendResponseDto(
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("bind_url")
    val bindUrl: String?
)
