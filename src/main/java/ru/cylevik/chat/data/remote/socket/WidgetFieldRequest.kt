/*
 * One widget row whose descriptive Kotlin properties are written under the generic keys field1
 * through field4 and logo.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

class WidgetFieldRequest constructor(
    @SerializedName("field1") private val title: String?,
    @SerializedName("field2") private val subTitle: String?,
    @SerializedName("field3") private val additionalInfo: String?,
    @SerializedName("field4") private val price: String?,
    @SerializedName("logo") private val iconUrl: String?,
)
