/*
 * Builds the public ShopBannerModel from its DTO. Title, text and logos are copied directly, and
 * the nested button is handed to the injected button mapper.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.model.ShopBannerModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.ShopBannerDto

internal class ShopBannerDtoToModelMapper(
    private val buttonOfShopBannerDtoToModelMapper: ButtonOfShopBannerDtoToModelMapper
): BaseMapper<ShopBannerDto, ShopBannerModel> {
    override fun transform(from: ShopBannerDto) = with(from) {
        ShopBannerModel(
            title = title,
            text = text,
            logos = logos,
            button = with(buttonOfShopBannerDtoToModelMapper) { transform(button) }
        )
    }
}
