/*
 * Maps a subscription DTO to its model by copying the id, name and cost and giving the optional
 * parts button and bottom sheet to injected mappers.
 */
package ru.zenrolio.scan.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.SubscriptionDto
import ru.zenrolio.subscriptions.api.model.SubscriptionModel

class SubscriptionDtoToModelMapper(
    private val subscriptionPartsButtonMapper: SubscriptionPartsButtonDtoToModelMapper,
    private val subscriptionBottomSheetMapper: SubscriptionBottomSheetDtoToModelMapper
) : BaseMapper<SubscriptionDto, SubscriptionModel> {

    override fun transform(from: SubscriptionDto): SubscriptionModel {
        return SubscriptionModel(
            id = from.id,
            name = from.name,
            cost = from.cost,
            isActive = from.isAvailable,
            isRenewable = from.isTrial,
            partsButton = from.partsButton?.let { subscriptionPartsButtonMapper.toModel(it) },
            bottomsheet = from.bottomsheetSubscription?.let { subscriptionBottomSheetMapper.transform(it) }
        )
    }
}
