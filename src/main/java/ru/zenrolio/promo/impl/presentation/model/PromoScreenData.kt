/*
 * Content for the promo screen: a title, a description, a list of promo item data and button data.
 */
package ru.zenrolio.promo.impl.presentation.model

import ru.zenrolio.promo.impl.presentation.view.PromoItemView
import ru.zenrolio.ui.views.buttons.ButtonView

internal data class PromoScreenData(
    val title: String,
    val description: String,
    val promoItems: List<PromoItemView.Data>,
    val buttonData: ButtonView.Data,
)
