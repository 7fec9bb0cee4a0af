/*
 * Builds a ButtonBannerModel from a ButtonBannerDto by creating an empty model and then setting
 * its properties. This relies on the model having a no-argument constructor and mutable fields.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.ButtonBannerModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.ButtonBannerDto

internal class ButtonBannerDtoToModelMapper: BaseMapper<ButtonBannerDto, ButtonBannerModel> {
    override fun transform(from: ButtonBannerDto) = map(from)

    private companion object {
        fun map(from: ButtonBannerDto): ButtonBannerModel {
            val text = from.text
            val action = from.action
            val style = from.style
            return ButtonBannerModel().also {
                it.label = text
                // The DTO's action is stored as the model's url, and its text as the label.
                it.url = action
                it.style = style
            }
        }
    }
}
