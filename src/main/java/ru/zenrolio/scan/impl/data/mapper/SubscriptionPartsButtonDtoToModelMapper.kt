/*
 * Maps a parts button DTO to its model, keeping the icon and matching the action string against
 * the TypeActionChip entries.
 */
package ru.zenrolio.scan.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.PartsButtonSubscriptionDto
import ru.zenrolio.subscriptions.api.model.PartsButtonSubscriptionModel
import ru.zenrolio.subscriptions.api.model.TypeActionChip

class SubscriptionPartsButtonDtoToModelMapper : BaseMapper<PartsButtonSubscriptionDto, PartsButtonSubscriptionModel> {

    override fun transform(from: PartsButtonSubscriptionDto): PartsButtonSubscriptionModel {
        return toModel(from)
    }

    /**
     * Public so SubscriptionDtoToModelMapper can call it directly; transform only delegates here.
     */
    fun toModel(from: PartsButtonSubscriptionDto): PartsButtonSubscriptionModel {
        return PartsButtonSubscriptionModel(
            icon = from.icon,
            action = TypeActionChip.values().firstOrNull { it.action == from.action }
                ?: TypeActionChip.NONE
        )
    }

}
