/*
 * Maps an advices DTO to its business model by passing the nested tips DTO to the injected tips
 * mapper; a null tips field stays null.
 */
package ru.zenrolio.payments.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.payments.impl.model.business.AdvicesModel
import ru.zenrolio.payments.impl.model.dto.AdvicesDto

internal class AdvicesDtoToModelMapper(
    private val tipsMapper: TipsDtoToModelMapper
) : BaseMapper<AdvicesDto, AdvicesModel> {

    override fun transform(from: AdvicesDto): AdvicesModel {
        return AdvicesModel(
            tips = from.tips?.let { tipsMapper.transform(it) }
        )
    }

}
