/*
 * Maps a subscription button DTO to its model, keeping the text and turning the action string into
 * a SubscriptionButtonAction through fromStringValue; the bottom-sheet mapper uses it for its
 * button.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.SubscriptionButtonDto
import ru.zenrolio.subscriptions.api.model.SubscriptionButtonAction
import ru.zenrolio.subscriptions.api.model.SubscriptionButtonModel

internal class SubscriptionButtonDtoToModelMapper: BaseMapper<SubscriptionButtonDto, SubscriptionButtonModel> {

    override fun transform(from: SubscriptionButtonDto): SubscriptionButtonModel =
        SubscriptionButtonModel(
            text = from.text,
            action = SubscriptionButtonAction.fromStringValue(from.action)
        )

}
