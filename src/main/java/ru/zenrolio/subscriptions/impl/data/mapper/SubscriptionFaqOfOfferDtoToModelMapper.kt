/*
 * Maps one FAQ entry of an offer from its DTO to the repository model. Its number, question and
 * answer are carried across by name, with no defaults or checks.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionFaqOfOfferModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionFaqOfOfferDto

internal class SubscriptionFaqOfOfferDtoToModelMapper:
    BaseMapper<SubscriptionFaqOfOfferDto, SubscriptionFaqOfOfferModel> {
    override fun transform(from: SubscriptionFaqOfOfferDto) = with(from) {
        SubscriptionFaqOfOfferModel(
            faqNumber = faqNumber,
            question = question,
            answer = answer
        )
    }
}
