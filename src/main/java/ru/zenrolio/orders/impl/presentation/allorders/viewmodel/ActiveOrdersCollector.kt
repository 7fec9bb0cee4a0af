/*
 * Starts an orders load: when invoked, it raises the view model's refreshing flag unless
 * forceUpdate was set.
 */
package ru.zenrolio.orders.impl.presentation.allorders.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.orders.model.OrderModel

internal class ActiveOrdersCollector(
	private val forceUpdate: Boolean,
	private val viewModel: OrdersViewModel
) {
	suspend operator fun invoke(collector: FlowCollector<List<OrderModel>>) {
		// With forceUpdate true, the refreshing flag keeps its current value.
		if (!forceUpdate) {
			viewModel.refreshingFlag.setValue(true)
		}
	}
}
