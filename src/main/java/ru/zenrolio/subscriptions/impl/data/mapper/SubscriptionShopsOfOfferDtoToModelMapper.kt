/*
 * Copies the shops block of an offer DTO into its model without changing any value: two subtitle
 * and text pairs plus the logos, which are handed over as they are.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionShopsOfOfferModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionShopsOfOfferDto

internal class SubscriptionShopsOfOfferDtoToModelMapper :
    BaseMapper<SubscriptionShopsOfOfferDto, SubscriptionShopsOfOfferModel> {
    override fun transform(from: SubscriptionShopsOfOfferDto): SubscriptionShopsOfOfferModel =
        SubscriptionShopsOfOfferModel(
            from.firstSubtitle,
            from.firstText,
            from.secondSubtitle,
            from.secondText,
            from.logos,
        )
}
