/*
 * Converts the bind-card status response into its model, grouping the order, currency, state and
 * transaction fields into one data object.
 */
package ru.zenrolio.scoring.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.scoring.impl.data.repository.model.BindCardData
import ru.zenrolio.scoring.impl.data.repository.model.BindCardStatus
import ru.zenrolio.scoring.impl.data.repository.model.BindCardStatusModel
import ru.zenrolio.scoring.impl.data.retrofit.model.BindCardStatusResponseDto

class BindCardStatusDtoToModelMapper : BaseMapper<BindCardStatusResponseDto, BindCardStatusModel> {
    override fun transform(from: BindCardStatusResponseDto): BindCardStatusModel {
        return from.toBindCardStatusModel()
    }
}

/**
 * A null status maps to ERROR; any other string must equal a constant name exactly, or valueOf
 * throws.
 */
private fun BindCardStatusResponseDto.toBindCardStatusModel() = BindCardStatusModel(
    status = status?.let { BindCardStatus.valueOf(it) } ?: BindCardStatus.ERROR,
    bindCardData = BindCardData(orderId, currencyId, state, transactionId),
)
