/*
 * Wraps the DTO's overdue flag in an OverdueModel; no other field is read or derived.
 */
package ru.zenrolio.scan.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.scan.api.OverdueModel
import ru.zenrolio.scan.impl.data.retrofit.model.OverdueDto

class OverdueDtoToModelMapper : BaseMapper<OverdueDto, OverdueModel> {

    override fun transform(from: OverdueDto): OverdueModel {
        return OverdueModel(
            isOverdue = from.isOverdue
        )
    }
}
