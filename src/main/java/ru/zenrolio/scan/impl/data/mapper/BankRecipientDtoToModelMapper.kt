/*
 * Converts a bank recipient DTO into the API model by copying its name and icon URL unchanged.
 */
package ru.zenrolio.scan.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.scan.api.BankRecipientModel
import ru.zenrolio.scan.impl.data.retrofit.model.BankRecipientDto

class BankRecipientDtoToModelMapper : BaseMapper<BankRecipientDto, BankRecipientModel> {
    override fun transform(from: BankRecipientDto): BankRecipientModel {
        return toModel(from)
    }

    /**
     * Public so other mappers can call it directly, as the check payment and QR sum mappers do;
     * transform only delegates here.
     */
    fun toModel(from: BankRecipientDto): BankRecipientModel {
        return BankRecipientModel(
            name = from.name,
            iconUrl = from.iconUrl
        )
    }
}
