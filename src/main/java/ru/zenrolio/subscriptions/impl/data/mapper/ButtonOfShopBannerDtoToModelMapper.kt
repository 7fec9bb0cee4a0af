/*
 * Maps the button of a shop banner to the public API's ButtonOfShopBannerModel.
 * ShopBannerDtoToModelMapper receives an instance of this class and calls transform for the
 * banner's button.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.model.ButtonOfShopBannerModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.ButtonOfShopBannerDto

/**
 * Copies text and action one to one.
 */
internal class ButtonOfShopBannerDtoToModelMapper:
    BaseMapper<ButtonOfShopBannerDto, ButtonOfShopBannerModel> {
    override fun transform(from: ButtonOfShopBannerDto) = map(from)

    private companion object {
        // Named arguments keep each value in its own field even if the model's parameters are
        // reordered.
        fun map(from: ButtonOfShopBannerDto) = ButtonOfShopBannerModel(
            text = from.text,
            action = from.action
        )
    }
}
