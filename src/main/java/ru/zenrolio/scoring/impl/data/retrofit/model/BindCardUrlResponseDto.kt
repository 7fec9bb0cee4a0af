/*
 * Gson model holding the bind_url of a card-binding URL response, which may be null.
 */
package ru.zenrolio.scoring.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class BindCardUrlResponseDto(
    @SerializedName("bind_url") val bindUrl: String?,
)
