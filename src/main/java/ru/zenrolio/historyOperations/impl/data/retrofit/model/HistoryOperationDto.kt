/*
 * Gson maps the operation-history JSON from the server onto this class, matching each field by its
 * snake_case key from @SerializedName rather than by the Kotlin property name.
 */
package ru.zenrolio.historyOperations.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

data class HistoryOperationDto(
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
    @SerializedName("short_description")
    val shortDescription: String?,
    @SerializedName("operation_status")
    val operationStatus: String?,
    @SerializedName("operation_create_channel")
    val operationCreateChannel: String?,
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
    @SerializedName("sbpoper_id")
    val sbpoperId: String?,
    @SerializedName("payment_system_code")
    val paymentSystemCode: String?
)
