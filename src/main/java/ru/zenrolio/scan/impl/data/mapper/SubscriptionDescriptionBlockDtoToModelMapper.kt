/*
 * Copies a description block's title and description into its model with no conversion; the bottom
 * sheet mapper uses it for three different blocks.
 */
package ru.zenrolio.scan.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.DescriptionBlockDto
import ru.zenrolio.subscriptions.api.model.DescriptionBlockModel

class SubscriptionDescriptionBlockDtoToModelMapper : BaseMapper<DescriptionBlockDto, DescriptionBlockModel> {

    override fun transform(from: DescriptionBlockDto): DescriptionBlockModel {
        return DescriptionBlockModel(
            title = from.title,
            description = from.description,
        )
    }
}
