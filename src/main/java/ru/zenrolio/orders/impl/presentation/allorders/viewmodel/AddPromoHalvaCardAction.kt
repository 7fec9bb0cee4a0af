/*
 * A no-argument action that opens the promo screen, with default PromoArgs, through the view
 * model's navigation delegate.
 */
package ru.zenrolio.orders.impl.presentation.allorders.viewmodel

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.promo.api.PromoArgs

internal class AddPromoHalvaCardAction(
	private val viewModel: OrdersViewModel
) : () -> Unit {
	override fun invoke() {
		viewModel.navigationDelegate.navigateTo(AppScreen.Promo(PromoArgs()))
	}
}
