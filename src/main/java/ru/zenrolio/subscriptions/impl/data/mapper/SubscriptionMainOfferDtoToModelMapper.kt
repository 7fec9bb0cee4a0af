/*
 * Converts the network offer DTO into the repository offer model. The price block goes to
 * priceBlockMapper, which in turn maps its marketing cost text, and the FAQ list goes to
 * faqMapper.mapAll. Each optional button goes to bodyButtonMapper, and the remaining fields are
 * copied unchanged.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionMainOfferModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionShopsOfOfferModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionMainOfferDto

internal class SubscriptionMainOfferDtoToModelMapper(
    private val priceBlockMapper: SubscriptionPriceBlockOfOfferDtoToModelMapper,
    private val shopsMapper: SubscriptionShopsOfOfferDtoToModelMapper,
    private val faqMapper: SubscriptionFaqOfOfferDtoToModelMapper,
    private val bodyButtonMapper: BodySubscriptionButtonOfOfferDtoToModelMapper,
) :
    BaseMapper<SubscriptionMainOfferDto, SubscriptionMainOfferModel> {
    /**
     * Arguments are positional, so their order must follow the model's constructor. Swapping two
     * string fields of the same type would still compile and silently mix up the texts.
     */
    override fun transform(from: SubscriptionMainOfferDto): SubscriptionMainOfferModel =
        SubscriptionMainOfferModel(
            from.id,
            from.status,
            from.title,
            from.firstSubtitle,
            priceBlockMapper.transform(from.priceBlock),
            from.secondSubtitle,
            from.shops?.let {
                // Shops are copied field by field here; a null shops block stays null, as do
                // missing first and second buttons.
                SubscriptionShopsOfOfferModel(
                    it.firstSubtitle,
                    it.firstText,
                    it.secondSubtitle,
                    it.secondText,
                    it.logos,
                )
            },
            from.thirdSubtitle,
            from.fourthSubtitle,
            faqMapper.mapAll(from.faq),
            from.firstButton?.let { bodyButtonMapper.transform(it) },
            from.secondButton?.let { bodyButtonMapper.transform(it) },
        )
}
