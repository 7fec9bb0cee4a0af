/*
 * Gson fills these three non-null strings from the JSON keys slug, oferta and updated_at.
 */
package ru.zenrolio.auth.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class AgreementResultDto(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("oferta")
    val oferta: String,
    @SerializedName("updated_at")
    val updatedAt: String,
)
