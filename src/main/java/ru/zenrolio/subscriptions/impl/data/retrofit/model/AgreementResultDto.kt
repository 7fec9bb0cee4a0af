/*
 * Holds one Gson-parsed response with four required strings, mapping the oferta_subs and
 * updated_at keys onto camelCase properties.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class AgreementResultDto(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("oferta")
    val oferta: String,
    @SerializedName("oferta_subs")
    val ofertaSubs: String,
    @SerializedName("updated_at")
    val updatedAt: String,
)
