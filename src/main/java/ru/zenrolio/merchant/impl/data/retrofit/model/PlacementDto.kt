/*
 * Gson JSON model for a placement: a required type and an optional list of address strings.
 */
package ru.zenrolio.merchant.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class PlacementDto(
    @SerializedName("address") val address: List<String>?,
    @SerializedName("type") val type: String,
)
