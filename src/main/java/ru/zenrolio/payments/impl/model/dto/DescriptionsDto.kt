/*
 * Gson target for one description block: an optional default flag and its text items.
 */
package ru.zenrolio.payments.impl.model.dto

import com.google.gson.annotations.SerializedName

internal class DescriptionsDto(
    @SerializedName("default")
    var default: Boolean? = null,
    @SerializedName("items")
    var items: ArrayList<String>,
)
