/*
 * Copies a description block's title and description one-to-one from the API transfer object into
 * its model, with no changes or checks.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.DescriptionBlockDto
import ru.zenrolio.subscriptions.api.model.DescriptionBlockModel

internal class SubscriptionDescriptionBlockDtoToModelMapper : BaseMapper<DescriptionBlockDto, DescriptionBlockModel> {

    override fun transform(from: DescriptionBlockDto): DescriptionBlockModel {
        return DescriptionBlockModel(title = from.title, description = from.description)
    }
}
