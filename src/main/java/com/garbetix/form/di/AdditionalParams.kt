/*
 * Holds optional string parameters for a form as a Parcelable value and also exposes them, merged
 * with the free-form other entries, as one key-value map. That map is built in the initializer
 * from the constructor values, so it is rebuilt every time an instance is created, including when
 * Parcelize restores one from a Parcel.
 */
package com.garbetix.form.di

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Дополнительные данные
 */
@Parcelize
data class AdditionalParams(
    val url: String? = null,
    val fromAccount: String? = null,
    val templateId: String? = null,
    val copyOperationId: String? = null,
    val qr: String? = null,
    val productKey: String? = null,
    val subscriptionId: String? = null,
    val activeSubscriptionId: String? = null,
    val fromProductId: String? = null,
    val fromProductType: String? = null,
    val toProductId: String? = null,
    val toProductType: String? = null,
    val rateKey: String? = null,
    val amount: String? = null,
    val month: String? = null,
    val invoiceId: String? = null,
    val serviceId: String? = null,
    val qrData: String? = null,
    val insurance: String? = null,

    val other: Map<String, String> = emptyMap()
) : Parcelable {

    // Все именованные параметры, дополненные значениями из other
    @IgnoredOnParcel
    internal val map: Map<String, String?> = mapOf(
        "url" to url,
        "fromAccount" to fromAccount,
        "templateId" to templateId,
        "copyOperationId" to copyOperationId,
        "qr" to qr,
        "productKey" to productKey,
        "subscriptionId" to subscriptionId,
        "activeSubscriptionId" to activeSubscriptionId,
        "fromProductId" to fromProductId,
        "fromProductType" to fromProductType,
        "toProductId" to toProductId,
        "toProductType" to toProductType,
        "rateKey" to rateKey,
        "amount" to amount,
        "month" to month,
        "invoiceId" to invoiceId,
        "serviceId" to serviceId,
        "qrData" to qrData,
        "insurance" to insurance
    ) + other

    /**
     * Reads through map rather than the field, so an entry in other keyed "templateId" wins: with
     * templateId = "A" and other = mapOf("templateId" to "B") this returns "B", because the right
     * side of + overwrites duplicate keys.
     */
    internal fun templateId(): String? = map["templateId"]

    /**
     * Счёт с неиспользованным лимитом: productId, accountNumber, amount
     */
    @Parcelize
    data class UnusedLimit(
        val productId: String,
        val accountNumber: String,
        val amount: BigDecimal?
    ) : Parcelable

    /**
     * Declared in the body, so it is not parceled and not part of equals, hashCode or copy; after
     * a Parcel round trip or copy() it is null again.
     */
    @IgnoredOnParcel
    var unusedLimit: UnusedLimit? = null

    companion object
}
