/*
 * Picks the card view's button type from a ButtonBannerModel's style string and pairs it with the
 * label, which gives the button data the premium subscription card shows. The style strings are
 * compared against StyleButton values.
 */
package ru.zenrolio.subscriptions.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.subscriptions.impl.data.repository.model.ButtonBannerModel
import ru.zenrolio.ui.views.items.PremiumSubscriptionCardView

internal class ButtonBannerModelToDataMapper:
    BaseMapper<ButtonBannerModel, PremiumSubscriptionCardView.ButtonSubscriptionData> {
    override fun transform(from: ButtonBannerModel) = map(from)

    private companion object {
        fun map(from: ButtonBannerModel): PremiumSubscriptionCardView.ButtonSubscriptionData {
            val typeOfButton = with(StyleButton) {
                when(from.style) {
                    // Blue and purple share one type. For example, "blue" gives
                    // WHITE_BUTTON_COLORED_TEXT, "gray" gives WHITE_BUTTON_BLACK_TEXT, and "none",
                    // null or any unknown string falls through to TRANSPARENT_BUTTON.
                    StyleButton.BLUE.styleButton, StyleButton.PURPLE.styleButton -> PremiumSubscriptionCardView.TypeOfButtonSub.WHITE_BUTTON_COLORED_TEXT
                    StyleButton.GREY.styleButton -> PremiumSubscriptionCardView.TypeOfButtonSub.WHITE_BUTTON_BLACK_TEXT
                    StyleButton.NONE.styleButton -> PremiumSubscriptionCardView.TypeOfButtonSub.TRANSPARENT_BUTTON
                    else -> PremiumSubscriptionCardView.TypeOfButtonSub.TRANSPARENT_BUTTON
                }
            }
            // A null label becomes an empty string, so the view data never receives null text.
            return PremiumSubscriptionCardView.ButtonSubscriptionData(from.label.orEmpty(),typeOfButton)
        }
    }
}
