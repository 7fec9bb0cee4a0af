/*
 * Handles a failed orders flow by clearing the view model's refreshing and loaded flags, whatever
 * the error.
 */
package ru.zenrolio.orders.impl.presentation.allorders.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.orders.model.OrderModel

internal class ActiveOrdersErrorHandler(private val viewModel: OrdersViewModel) {

	suspend operator fun invoke(collector: FlowCollector<List<OrderModel>>, e: Throwable) {
		// This resets the refreshing flag that ActiveOrdersCollector raised when the load began.
		viewModel.refreshingFlag.setValue(false)
		viewModel.dataLoadedFlag.setValue(false)
	}
}
