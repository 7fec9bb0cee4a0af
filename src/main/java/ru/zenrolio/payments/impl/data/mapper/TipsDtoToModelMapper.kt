/*
 * Maps a tips DTO to its business model, copying the title and sending each of the desktop, mobile
 * and shop descriptions through the shared descriptions mapper. Any of those sections that is null
 * in the DTO stays null in the model.
 */
package ru.zenrolio.payments.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.payments.impl.model.business.TipsModel
import ru.zenrolio.payments.impl.model.dto.TipsDto

internal class TipsDtoToModelMapper(
    private val descriptionsMapper: DescriptionDtoToModel
) : BaseMapper<TipsDto, TipsModel> {

    override fun transform(from: TipsDto): TipsModel {
        return TipsModel(
            title = from.title,
            desktop = from.desktop?.let { descriptionsMapper.transform(it) },
            mobile = from.mobile?.let { descriptionsMapper.transform(it) },
            shop = from.shop?.let { descriptionsMapper.transform(it) }
        )
    }

}
