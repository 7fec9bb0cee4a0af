/*
 * Converts a SubscriptionDetailsDto into SubscriptionDetailsModel. It copies id, status, title and
 * the small offer text, rebuilds the price block and the optional button as model types, and
 * shortens the card number for display.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.api.model.ButtonModel
import ru.zenrolio.subscriptions.impl.data.repository.model.MarketingCostTextModel
import ru.zenrolio.subscriptions.impl.data.repository.model.PriceBlockModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionDetailsModel
import ru.zenrolio.subscriptions.impl.data.retrofit.model.SubscriptionDetailsDto

internal class SubscriptionDetailsDtoToModelMapper:
    BaseMapper<SubscriptionDetailsDto, SubscriptionDetailsModel> {
    /**
     * Turns the DTO into the details model. The card number is masked
     * before it leaves this mapper.
     */
    override fun transform(from: SubscriptionDetailsDto) = map(from)

    private companion object {
        fun map(from: SubscriptionDetailsDto): SubscriptionDetailsModel {
            val id = from.id
            val status = from.status
            val title = from.title
            // run makes the DTO's price block the receiver, so each local below reads the block's
            // property of the same name.
            val priceBlock = from.priceBlock.run {
                val subtitle = subtitle
                val percentOfSale = percentOfSale
                val totalPeriod = totalPeriod
                val graceCostText = graceCostText
                val costText = costText

                PriceBlockModel(
                    subtitle = subtitle,
                    percentOfSale = percentOfSale,
                    totalPeriod = totalPeriod,
                    graceCostText = graceCostText,
                    costText = costText,
                    marketingCostText = this.marketingCostText?.run {
                        // This runs only when marketingCostText is non-null, otherwise the model
                        // field stays null. firstText and secondText keep their order.
                        MarketingCostTextModel(firstText, secondText)
                    }
                )
            }
            // A missing button gives a null ButtonModel.
            val button = from.button?.run {
                ButtonModel(text, action)
            }
            val smallOfertaText = from.smallOfertaText
            // Only the last four characters are kept. For example, "1234567890123456" becomes
            // "**** 3456", a three-character pan "789" becomes "**** 789", and a null pan stays
            // null.
            val pan = from.pan?.takeLast(4)?.let { "**** $it" }

            return SubscriptionDetailsModel(
                id = id,
                status = status,
                title = title,
                priceBlock = priceBlock,
                button = button,
                smallOfertaText = smallOfertaText,
                pan = pan
            )
        }
    }
}
