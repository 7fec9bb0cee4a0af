/*
 * Assembles a BottomsheetSubscriptionModel from its DTO by sending each of its three text blocks
 * through one shared description-block mapper and the button through the button mapper.
 */
package ru.zenrolio.merchant.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.BottomsheetSubscriptionDto
import ru.zenrolio.subscriptions.api.model.BottomsheetSubscriptionModel

internal class SubscriptionBottomSheetDtoToModelMapper(
    private val subscriptionButtonMapper: SubscriptionButtonDtoToModelMapper,
    private val subscriptionDescriptionBlockDtoToModelMapper: SubscriptionDescriptionBlockDtoToModelMapper,
): BaseMapper<BottomsheetSubscriptionDto, BottomsheetSubscriptionModel> {
    /**
     * No field is null-checked here; the same description mapper handles the description block and
     * both advantage lists, so any change to that mapper affects all three.
     */
    override fun transform(from: BottomsheetSubscriptionDto): BottomsheetSubscriptionModel =
        BottomsheetSubscriptionModel(
            descriptionBlock = subscriptionDescriptionBlockDtoToModelMapper.transform(from.descriptionBlock),
            firstAdvantages = subscriptionDescriptionBlockDtoToModelMapper.transform(from.firstAdvantages),
            secondAdvantages = subscriptionDescriptionBlockDtoToModelMapper.transform(from.secondAdvantages),
            buttonBottomsheet = subscriptionButtonMapper.transform(from.buttonBottomsheet)
        )
}
