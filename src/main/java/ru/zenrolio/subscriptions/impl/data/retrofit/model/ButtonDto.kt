/*
 * Maps a JSON object with text and action keys into two non-null strings.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class ButtonDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("action")
    val action: String,
)
