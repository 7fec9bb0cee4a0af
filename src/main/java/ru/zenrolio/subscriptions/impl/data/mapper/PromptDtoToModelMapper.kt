package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.PromptModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.PromptDto

/**
 * Positional arguments: text first, then style, matching PromptModel's constructor order.
 */
internal class PromptDtoToModelMapper: BaseMapper<PromptDto, PromptModel> {
    override fun transform(from: PromptDto) = with(from) {
        PromptModel(text, style)
    }
}
