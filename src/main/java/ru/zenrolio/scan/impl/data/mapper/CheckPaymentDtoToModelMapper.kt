/*
 * Builds a check payment model from its DTO by copying the scalar fields and passing the nested
 * parts to injected mappers. The bank recipient is mapped through toModel with no null check. A
 * null schedule list stays null rather than becoming an empty list.
 */
package ru.zenrolio.scan.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.scan.api.CheckPaymentModel
import ru.zenrolio.scan.impl.data.retrofit.model.CheckPaymentDto

class CheckPaymentDtoToModelMapper(
    private val scheduleListMapper: ScheduleListDtoToModelMapper,
    private val bankRecipientMapper: BankRecipientDtoToModelMapper
) : BaseMapper<CheckPaymentDto, CheckPaymentModel> {

    override fun transform(from: CheckPaymentDto): CheckPaymentModel {
        return CheckPaymentModel(
            paymentId = from.paymentId,
            shopTitle = from.shopTitle,
            amount = from.amount,
            tsp = from.tsp,
            purpose = from.purpose,
            iconUrlSbp = from.iconUrlSbp,
            bankRecipient = bankRecipientMapper.toModel(from.bankRecipient),
            scheduleList = from.scheduleList?.let {
                // Each schedule list entry is converted by the injected schedule list mapper.
                scheduleListMapper.mapAll(it)
            }
        )
    }
}
