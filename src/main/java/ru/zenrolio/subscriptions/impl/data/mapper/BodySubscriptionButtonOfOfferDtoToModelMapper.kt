/*
 * Turns a BodySubscriptionButtonOfOfferDto into its repository model by passing text and action
 * through unchanged. transform forwards to a companion function that keeps no state.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.BodySubscriptionButtonOfOfferModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.BodySubscriptionButtonOfOfferDto

internal class BodySubscriptionButtonOfOfferDtoToModelMapper:
    BaseMapper<BodySubscriptionButtonOfOfferDto, BodySubscriptionButtonOfOfferModel> {
    override fun transform(from: BodySubscriptionButtonOfOfferDto) = map(from)

    private companion object {
        // The arguments are positional, so text and action must match the order of the model
        // constructor's parameters.
        fun map(from: BodySubscriptionButtonOfOfferDto) =
            BodySubscriptionButtonOfOfferModel(from.text, from.action)
    }
}
