/*
 * Maps an overdue DTO to the public overdue model, copying its isOverdue flag into
 * isOverdueEnabled without conversion.
 */
package ru.zenrolio.payments.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.payments.api.model.OverdueModel
import ru.zenrolio.payments.impl.model.dto.OverdueDto

internal class OverdueDtoToModelMapper : BaseMapper<OverdueDto, OverdueModel> {

    override fun transform(from: OverdueDto): OverdueModel {
        return OverdueModel(
            isOverdueEnabled = from.isOverdue
        )
    }

}
