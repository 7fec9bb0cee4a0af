/*
 * Turns a click on a filter view into an applyFilter call on the fragment's view model.
 */
package ru.zenrolio.orders.impl.presentation.allorders.view

import android.view.View
import ru.zenrolio.orders.model.FilterOrder

internal class FilterClickListener(
    private val fragment: OrdersFragment,
    private val filter: Int
) : View.OnClickListener {
    /**
     * The clicked view v is ignored; only the filter value fixed at construction decides the
     * result.
     */
    override fun onClick(v: View?) {
        // 0 selects active orders, any other value archived ones
        when (filter) {
            0 -> fragment.viewModel.applyFilter(FilterOrder.ACTIVE)
            else -> fragment.viewModel.applyFilter(FilterOrder.ARCHIVED)
        }
    }
}
