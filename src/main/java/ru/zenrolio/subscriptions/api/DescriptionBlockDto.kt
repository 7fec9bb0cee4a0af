/*
 * Gson target for a JSON object with title and description strings.
 */
package ru.zenrolio.subscriptions.api

import com.google.gson.annotations.SerializedName

data class DescriptionBlockDto(

    @SerializedName("title")
    var title: String,

    @SerializedName("description")
    var description: String
)
