/*
 * Dagger module meant for orders ViewModel bindings that declares no bindings.
 */
package ru.zenrolio.orders.impl.di

import dagger.Module

@Module
internal interface OrdersViewModelModule {

}
