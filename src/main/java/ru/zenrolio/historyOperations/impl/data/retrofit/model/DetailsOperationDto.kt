/*
 * Holds one transaction's details as Gson reads them from JSON. Each property maps to the key in
 * its SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package ru.zenrolio.historyOperations.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class DetailsOperationDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("record_id")
    val recordId: String,
    @SerializedName("amount")
    val amount: Number,
    @SerializedName("direction")
    val direction: String,
    @SerializedName("value_date")
    val valueDate: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("operation_create_channel")
    val operationCreateChannel: String?,
    @SerializedName("operation_status")
    val operationStatus: String?,
    @SerializedName("payment_system_code")
    val paymentSystemCode: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("service_name")
    val serviceName: String?,
    @SerializedName("name_tsp")
    val nameTsp: String?,
    @SerializedName("name_organization")
    val nameOrganization: String?,
    @SerializedName("bank_name")
    val bankName: String?,
    @SerializedName("recipient_account_number")
    val recipientAccountNumber: String?,
    @SerializedName("service_id")
    val serviceId: String?,
    @SerializedName("refund_possibility")
    val refundPossibility: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("icon_url_sbp")
    val iconUrlSbp: String?,
    @SerializedName("merchant_name")
    val merchantName: String?,
    @SerializedName("sbpoper_id")
    val sbpoperId: String?,
    @SerializedName("mcc")
    val mcc: String?,
    @SerializedName("category")
    val category: String?
)
