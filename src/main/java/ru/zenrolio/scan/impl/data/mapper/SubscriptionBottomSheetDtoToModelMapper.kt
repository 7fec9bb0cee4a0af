/*
 * Maps a bottom sheet subscription DTO to its model. One description block mapper handles three
 * fields: the description block and both advantage blocks, so all three share one DTO shape. The
 * sheet's button goes through the shared button mapper, so its action string is resolved the same
 * way as for other subscription buttons.
 */
package ru.zenrolio.scan.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.BottomsheetSubscriptionDto
import ru.zenrolio.subscriptions.api.model.BottomsheetSubscriptionModel

class SubscriptionBottomSheetDtoToModelMapper(
    private val subscriptionButtonMapper: SubscriptionButtonDtoToModelMapper,
    private val subscriptionDescriptionBlockMapper: SubscriptionDescriptionBlockDtoToModelMapper
) : BaseMapper<BottomsheetSubscriptionDto, BottomsheetSubscriptionModel> {
    override fun transform(from: BottomsheetSubscriptionDto): BottomsheetSubscriptionModel {
        return BottomsheetSubscriptionModel(
            descriptionBlock = subscriptionDescriptionBlockMapper.transform(from.descriptionBlock),
            firstAdvantages = subscriptionDescriptionBlockMapper.transform(from.firstAdvantages),
            secondAdvantages = subscriptionDescriptionBlockMapper.transform(from.secondAdvantages),
            buttonBottomsheet = subscriptionButtonMapper.transform(from.buttonBottomsheet)
        )
    }
}
