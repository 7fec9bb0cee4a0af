/*
 * Keeps one OrdersComponent for the process, built lazily from the first OrdersDeps passed in.
 */
package ru.zenrolio.orders.impl.di

import ru.zenrolio.orders.api.OrdersDeps

internal object OrdersComponentHolder {

    private var instance: OrdersComponent? = null

    /**
     * Once the component exists, the deps passed on later calls are ignored.
     */
    fun getComponent(deps: OrdersDeps): OrdersComponent {
        if (instance == null) {
            instance = DaggerOrdersComponent.factory().create(deps)
        }
        return instance!!
    }

}
