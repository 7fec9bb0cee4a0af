/*
 * Gson model of one widget field, mapping the JSON keys field1 to field4 and logo onto named
 * properties, each left null when the key is absent.
 */
package ru.cylevik.chat.data.remote.storage

import com.google.gson.annotations.SerializedName

class SocketWidgetFieldResponse {
    @SerializedName("field1")
    val title: String? = null
    @SerializedName("field2")
    val subTitle: String? = null
    @SerializedName("field3")
    val additionalInfo: String? = null
    @SerializedName("field4")
    val price: String? = null
    @SerializedName("logo")
    val iconUrl: String? = null
}
