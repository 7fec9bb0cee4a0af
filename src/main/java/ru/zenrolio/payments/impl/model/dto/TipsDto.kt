/*
 * Gson target for tips, where the title is typed non-null while the desktop, mobile and shop
 * descriptions are null when absent.
 */
package ru.zenrolio.payments.impl.model.dto

import com.google.gson.annotations.SerializedName

internal class TipsDto(
    @SerializedName("title")
    var title: String,
    @SerializedName("desktop")
    var desktop: DescriptionsDto? = null,
    @SerializedName("mobile")
    var mobile: DescriptionsDto? = null,
    @SerializedName("shop")
    var shop: DescriptionsDto? = null,
)
