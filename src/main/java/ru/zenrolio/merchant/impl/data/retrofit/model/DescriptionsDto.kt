/*
 * Gson JSON model for a description block: a list of text items plus an optional default flag.
 */
package ru.zenrolio.merchant.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Because default is a nullable Boolean, it has three states: true, false, or absent.
 */
data class DescriptionsDto(
    @SerializedName("items") val items: ArrayList<String>,
    @SerializedName("default") val default: Boolean?,
)
