/*
 * Builds a short banner model from the DTO's title, text and first button; no other button is
 * read.
 */
package ru.zenrolio.scan.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.SubscriptionBannerDto
import ru.zenrolio.subscriptions.api.model.SubscriptionBannerShortModel

class SubscriptionBannerDtoToModelMapper(
    val subscriptionButtonMapper: SubscriptionButtonDtoToModelMapper
) : BaseMapper<SubscriptionBannerDto, SubscriptionBannerShortModel> {
    override fun transform(from: SubscriptionBannerDto): SubscriptionBannerShortModel {
        return SubscriptionBannerShortModel(
            title = from.title,
            text = from.text,
            button = subscriptionButtonMapper.transform(from.firstButton)
        )
    }
}
