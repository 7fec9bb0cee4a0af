/*
 * Converts a descriptions DTO into a DescriptionModel by building an empty model and then
 * assigning its items.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.merchant.impl.data.repository.model.DescriptionModel
import ru.zenrolio.merchant.impl.data.retrofit.model.DescriptionsDto

internal class DescriptionDtoToModel : BaseMapper<DescriptionsDto, DescriptionModel> {
    override fun transform(from: DescriptionsDto): DescriptionModel = from.mapToDescriptions()

    private companion object {
        fun DescriptionsDto.mapToDescriptions(): DescriptionModel =
            DescriptionModel().also { it.items = ArrayList(this.items) }
    }
}
