/*
 * One widget row; Gson maps the keys field1 to field4 and logo onto title, subTitle,
 * additionalInfo, price and iconUrl.
 */
package ru.cylevik.chat.data.dto

import com.google.gson.annotations.SerializedName

class MessageWidgetFieldDto(
    @SerializedName("field3")
    val additionalInfo: String?,
    @SerializedName("logo")
    val iconUrl: String?,
    @SerializedName("field4")
    val price: String?,
    @SerializedName("field2")
    val subTitle: String?,
    @SerializedName("field1")
    val title: String?,
)
