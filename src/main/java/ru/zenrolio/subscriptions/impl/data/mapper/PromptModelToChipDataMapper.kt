/*
 * Turns a PromptModel into the header chip data of the premium subscription card. The chip style
 * is read from the model's text field and the chip label from its title.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.PromptModel
import ru.zenrolio.ui.views.items.PremiumSubscriptionCardView

internal class PromptModelToChipDataMapper:
    BaseMapper<PromptModel, PremiumSubscriptionCardView.ChipHeaderData> {
    override fun transform(from: PromptModel) = map(from)

    private companion object {
        fun map(from: PromptModel): PremiumSubscriptionCardView.ChipHeaderData {
            // No chip type when the prompt carries no style
            val styleOfChip = from.text?.let { style ->
                with(StyleChip) {
                    when (style) {
                        StyleChip.PURPLE.styleChip -> PremiumSubscriptionCardView.TypeOfHeaderChip.PURPLE_TYPE
                        StyleChip.BLUE.styleChip -> PremiumSubscriptionCardView.TypeOfHeaderChip.BLUE_TYPE
                        StyleChip.GREY.styleChip -> PremiumSubscriptionCardView.TypeOfHeaderChip.GREY_TYPE
                        // Style "red" maps to ORANGE_TYPE. Any string not listed here, such as
                        // "green", falls back to GREY_TYPE.
                        StyleChip.RED.styleChip -> PremiumSubscriptionCardView.TypeOfHeaderChip.ORANGE_TYPE
                        else -> PremiumSubscriptionCardView.TypeOfHeaderChip.GREY_TYPE
                    }
                }
            }
            // The title passes through unchanged, and the chip type is null when the style was
            // absent.
            return PremiumSubscriptionCardView.ChipHeaderData(from.title, styleOfChip)
        }
    }
}
