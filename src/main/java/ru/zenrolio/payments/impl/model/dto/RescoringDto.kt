/*
 * Gson target for rescoring content: a title, body text, and a button's label and URL, each of
 * which may be null.
 */
package ru.zenrolio.payments.impl.model.dto

import com.google.gson.annotations.SerializedName

internal class RescoringDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("button_text")
    val buttonText: String?,
    @SerializedName("button_url")
    val buttonUrl: String?
)
