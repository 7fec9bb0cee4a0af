/*
 * Turns a subscription status DTO into a model whose status is an enum constant and whose title
 * and text are never null, so callers need no null checks on those fields.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionStatus
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionStatusModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionStatusDto

internal class SubscriptionStatusDtoToModelMapper :
    BaseMapper<SubscriptionStatusDto, SubscriptionStatusModel> {
    private fun mapStatus(from: SubscriptionStatusDto): SubscriptionStatusModel =
        SubscriptionStatusModel(
            // Unknown status values fall back to UNDEFINED
            try {
                // valueOf matches the exact constant name, so a value that differs only in letter
                // case also ends as UNDEFINED.
                SubscriptionStatus.valueOf(from.status)
            } catch (t: Throwable) {
                SubscriptionStatus.UNDEFINED
            },
            from.title.orEmpty(),
            from.text.orEmpty(),
        )

    override fun transform(from: SubscriptionStatusDto): SubscriptionStatusModel = mapStatus(from)
}
