/*
 * Builds a tips model from its transfer object and hands each nested description to the injected
 * description mapper.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.merchant.impl.data.repository.model.TipsModel
import ru.zenrolio.merchant.impl.data.retrofit.model.TipsDto

internal class TipsDtoToModelMapper(
    val descriptionsMapper: DescriptionDtoToModel
) : BaseMapper<TipsDto, TipsModel> {
    override fun transform(from: TipsDto): TipsModel {
        return TipsModel().apply {
            title = from.title
            // Each optional source is mapped only when present, so a null shop, desktop or mobile
            // sets the matching tip to null; sources map by position: shop to shortTip, desktop to
            // detailedTip, mobile to extraTip.
            shortTip = from.shop?.let { descriptionsMapper.transform(it) }
            detailedTip = from.desktop?.let { descriptionsMapper.transform(it) }
            extraTip = from.mobile?.let { descriptionsMapper.transform(it) }
        }
    }
}
