package ru.zenrolio.historyOperations.impl.data.mapper

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import ru.zenrolio.historyOperations.impl.data.repository.model.Direction
import ru.zenrolio.historyOperations.impl.data.repository.model.HistoryOperationModel
import ru.zenrolio.historyOperations.impl.data.repository.model.OperationCreateChannel
import ru.zenrolio.historyOperations.impl.data.repository.model.OperationStatus
import ru.zenrolio.historyOperations.impl.data.repository.model.RefundPossibility
import ru.zenrolio.historyOperations.impl.data.retrofit.model.HistoryOperationDto
import ru.zenrolio.mapper.core.BaseMapper

/**
 * Builds the list-row model, keeping only the calendar date from valueDate.
 */
class HistoryOperationDtoToModelMapper : BaseMapper<HistoryOperationDto, HistoryOperationModel> {

    /**
     * The date comes from the device's default zone, so an instant close to midnight can land on
     * the previous or next day. valueOf throws on an unknown enum name, and a null direction fails
     * because it is required. amount becomes a Double, which keeps millions with their kopecks.
     */
    fun map(from: HistoryOperationDto) = HistoryOperationModel(
        recordId = from.recordId,
        type = from.type,
        amount = from.amount.toDouble(),
        direction = Direction.valueOf(from.direction),
        valueDate = from.valueDate?.let { isoString ->
            Instant.parse(isoString)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
        },
        description = from.description,
        shortDescription = from.shortDescription,
        operationStatus = from.operationStatus?.let { OperationStatus.valueOf(it) },
        operationCreateChannel = from.operationCreateChannel?.let { OperationCreateChannel.valueOf(it) },
        message = from.message,
        serviceName = from.serviceName,
        nameTsp = from.nameTsp,
        nameOrganization = from.nameOrganization,
        bankName = from.bankName,
        paymentSystemCode = from.paymentSystemCode,
        recipientAccountNumber = from.recipientAccountNumber,
        sbpoperId = from.sbpoperId,
        refundPossibility = from.refundPossibility?.let { RefundPossibility.valueOf(it) },
        serviceId = from.serviceId
    )

    override fun transform(from: HistoryOperationDto): HistoryOperationModel = map(from)
}
