/*
 * Gson model of the receiving bank; both fields are optional and default to null.
 */
package ru.zenrolio.scan.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class BankRecipientDto(
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("name") val name: String? = null,
)
