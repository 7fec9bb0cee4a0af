/*
 * Maps a descriptions DTO to its business model by copying the items field unchanged, through a
 * private companion helper that transform delegates to.
 */
package ru.zenrolio.payments.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.payments.impl.model.business.DescriptionsModel
import ru.zenrolio.payments.impl.model.dto.DescriptionsDto

internal class DescriptionDtoToModel : BaseMapper<DescriptionsDto, DescriptionsModel> {

    private companion object {
        private fun toModel(from: DescriptionsDto) = DescriptionsModel(
            items = from.items
        )
    }

    override fun transform(from: DescriptionsDto): DescriptionsModel = toModel(from)

}
