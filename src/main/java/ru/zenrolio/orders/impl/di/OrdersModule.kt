/*
 * Dagger module with no binding methods; its companion object only holds the constant
 * DEFAULT_VALUE.
 */
package ru.zenrolio.orders.impl.di

import dagger.Module

@Module
internal interface OrdersModule {

    companion object {

        internal const val DEFAULT_VALUE = 0

      }
}
