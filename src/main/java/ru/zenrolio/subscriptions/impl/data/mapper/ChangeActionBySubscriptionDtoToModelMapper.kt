/*
 * Converts a ChangeActionBySubscriptionDto into the API model, taking the error flag from the
 * mapper's own state rather than from the DTO.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.model.ChangeActionBySubscriptionModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.ChangeActionBySubscriptionDto

internal class ChangeActionBySubscriptionDtoToModelMapper:
    BaseMapper<ChangeActionBySubscriptionDto, ChangeActionBySubscriptionModel> {
    /**
     * Shared by every later transform call. Set it before calling transform, because each result's
     * isError copies the value it holds at that moment, which is false by default.
     */
    var enabled: Boolean = false

    override fun transform(from: ChangeActionBySubscriptionDto) = map(from, enabled)

    private companion object {
        fun map(from: ChangeActionBySubscriptionDto, enabled: Boolean) =
            with(from) {
                // The DTO's message2 is exposed as secondaryMessage.
                ChangeActionBySubscriptionModel(
                    code = code,
                    message = message,
                    secondaryMessage = message2,
                    isError = enabled
                )
            }
    }
}
