package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.model.ButtonOfShopBannerModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.ButtonOfShopBannerDto

/**
 * The DTO's action becomes the model's url.
 */
internal class ButtonOfShopBannerDtoToModelMapper:
    BaseMapper<ButtonOfShopBannerDto, ButtonOfShopBannerModel> {
    override fun transform(from: ButtonOfShopBannerDto) = map(from)

    private companion object {
        fun map(from: ButtonOfShopBannerDto) = ButtonOfShopBannerModel(
            text = from.text,
            url = from.action
        )
    }
}
