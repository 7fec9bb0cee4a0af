/*
 * Holds one operation in detail as an immutable data class; unlike the list model it keeps a
 * date-time rather than a date, and adds icon, merchant, MCC and category fields.
 */
package ru.zenrolio.historyOperations.impl.data.repository.model

import java.time.LocalDateTime

/**
 * amount is a Number, so an Int 5 and a Double 5.0 give unequal models.
 */
data class DetailsOperationModel(
    val type: String,
    val recordId: String,
    val amount: Number,
    val direction: Direction,
    val valueDate: LocalDateTime?,
    val description: String,
    val operationCreateChannel: OperationCreateChannel?,
    val operationStatus: OperationStatus?,
    val paymentSystemCode: String?,
    val message: String?,
    val serviceName: String?,
    val nameTsp: String?,
    val nameOrganization: String?,
    val bankName: String?,
    val recipientAccountNumber: String?,
    val serviceId: String?,
    val refundPossibility: RefundPossibility?,
    val iconUrl: String?,
    val iconUrlSbp: String?,
    val merchantName: String?,
    val sbpoperId: String?,
    val mcc: String?,
    val category: String?,
)
