/*
 * Turns a subscription button DTO into a model, keeping its text and resolving its action string
 * into a SubscriptionButtonAction.
 */
package ru.zenrolio.scan.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.SubscriptionButtonDto
import ru.zenrolio.subscriptions.api.model.SubscriptionButtonAction
import ru.zenrolio.subscriptions.api.model.SubscriptionButtonModel

class SubscriptionButtonDtoToModelMapper: BaseMapper<SubscriptionButtonDto, SubscriptionButtonModel> {
    override fun transform(from: SubscriptionButtonDto): SubscriptionButtonModel {
        return SubscriptionButtonModel(
            text = from.text,
            action = SubscriptionButtonAction.fromStringValue(stringValue = from.action)
        )
    }
}
