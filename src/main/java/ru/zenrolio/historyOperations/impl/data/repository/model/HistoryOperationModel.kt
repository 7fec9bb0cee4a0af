package ru.zenrolio.historyOperations.impl.data.repository.model

import java.time.LocalDate

/**
 * List form of an operation. valueDate has no time part.
 */
data class HistoryOperationModel(
    val type: String,
    val recordId: String,
    val amount: Double,
    val direction: Direction,
    val valueDate: LocalDate?,
    val description: String,
    val shortDescription: String?,
    val operationStatus: OperationStatus?,
    val operationCreateChannel: OperationCreateChannel?,
    val message: String?,
    val serviceName: String?,
    val nameTsp: String?,
    val nameOrganization: String?,
    val bankName: String?,
    val recipientAccountNumber: String?,
    val serviceId: String?,
    val refundPossibility: RefundPossibility?,
    val sbpoperId: String?,
    val paymentSystemCode: String?,
)
