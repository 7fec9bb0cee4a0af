package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.PromptModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.PromptDto

/**
 * The DTO's text becomes the title and its style the model's text, which the chip mapper reads as
 * the style.
 */
internal class PromptDtoToModelMapper: BaseMapper<PromptDto, PromptModel> {
    override fun transform(from: PromptDto) = with(from) {
        PromptModel().also {
            it.title = text
            it.text = style
        }
    }
}
