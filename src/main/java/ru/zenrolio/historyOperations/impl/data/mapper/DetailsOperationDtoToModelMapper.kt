/*
 * Converts a detail-operation DTO into its model. Most fields are copied as they are, string codes
 * become enums and an ISO instant becomes a local date-time. Optional fields that arrive null stay
 * null.
 */
package ru.zenrolio.historyOperations.impl.data.mapper

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import ru.zenrolio.historyOperations.impl.data.repository.model.DetailsOperationModel
import ru.zenrolio.historyOperations.impl.data.repository.model.Direction
import ru.zenrolio.historyOperations.impl.data.repository.model.OperationCreateChannel
import ru.zenrolio.historyOperations.impl.data.repository.model.OperationStatus
import ru.zenrolio.historyOperations.impl.data.repository.model.RefundPossibility
import ru.zenrolio.historyOperations.impl.data.retrofit.model.DetailsOperationDto
import ru.zenrolio.mapper.core.BaseMapper

class DetailsOperationDtoToModelMapper : BaseMapper<DetailsOperationDto, DetailsOperationModel> {

    /**
     * valueOf throws IllegalArgumentException unless the name matches a constant exactly, and
     * Instant.parse throws on text that isn't an ISO instant, so one bad field fails the whole
     * mapping. The time moves into the device zone, so 23:30Z becomes 02:30 of the next day on a
     * UTC+3 device.
     */
    fun map(from: DetailsOperationDto) = DetailsOperationModel(
        type = from.type,
        recordId = from.recordId,
        amount = from.amount,
        direction = Direction.valueOf(from.direction),
        valueDate = from.valueDate?.let { isoString ->
            Instant.parse(isoString)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
        },
        description = from.description,
        operationCreateChannel = from.operationCreateChannel?.let { OperationCreateChannel.valueOf(it) },
        operationStatus = from.operationStatus?.let { OperationStatus.valueOf(it) },
        paymentSystemCode = from.paymentSystemCode,
        message = from.message,
        serviceName = from.serviceName,
        nameTsp = from.nameTsp,
        nameOrganization = from.nameOrganization,
        bankName = from.bankName,
        recipientAccountNumber = from.recipientAccountNumber,
        serviceId = from.serviceId,
        refundPossibility = from.refundPossibility?.let { RefundPossibility.valueOf(it) },
        iconUrl = from.iconUrl,
        iconUrlSbp = from.iconUrlSbp,
        merchantName = from.merchantName,
        sbpoperId = from.sbpoperId,
        mcc = from.mcc,
        category = from.category
    )

    /**
     * Forwards to map, so callers that hold a BaseMapper get the same model.
     */
    override fun transform(from: DetailsOperationDto): DetailsOperationModel = map(from)
}
