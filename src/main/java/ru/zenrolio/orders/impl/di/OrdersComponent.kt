/*
 * Defines the singleton-scoped object graph for the orders feature. It takes OrdersDeps from
 * outside and adds the bindings of OrdersModule and OrdersViewModelModule. It fills the injected
 * fields of the three fragments and hands out OrdersProvider.
 */
package ru.zenrolio.orders.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.orders.api.OrdersDeps
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.orders.impl.presentation.allorders.view.OrdersFragment
import ru.zenrolio.orders.impl.presentation.detailsOfOrders.view.OrderDetailsFragment
import ru.zenrolio.orders.impl.presentation.infoRefunds.InfoRefundsFragment

@Component(
    dependencies = [OrdersDeps::class],
    modules = [OrdersModule::class, OrdersViewModelModule::class],
)
@Singleton
internal interface OrdersComponent {

    fun inject(dependencies: OrdersFragment)
    fun inject(dependencies: OrderDetailsFragment)
    fun inject(dependencies: InfoRefundsFragment)
    fun getOrdersProvider(): OrdersProvider

    /**
     * create takes the OrdersDeps instance whose exposed methods satisfy the component's
     * dependency bindings, and it is the only way to get an OrdersComponent.
     */
    @Component.Factory
    interface Factory {

        fun create(

            dependencies: OrdersDeps,
        ): OrdersComponent
    }
}
