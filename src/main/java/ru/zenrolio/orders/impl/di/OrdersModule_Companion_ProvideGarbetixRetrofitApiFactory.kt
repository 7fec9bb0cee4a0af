/*
 * Supplies OrdersApi by asking the injected Retrofit instance to create an implementation of the
 * OrdersApi interface. Each get call fetches Retrofit from its provider and calls create again, so
 * no OrdersApi is cached here.
 */
package ru.zenrolio.orders.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import ru.zenrolio.orders.impl.data.retrofit.OrdersApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class OrdersModule_Companion_ProvideGarbetixRetrofitApiFactory(private val
    retrofitProvider: Provider<Retrofit>) : Factory<OrdersApi> {
  override fun `get`(): OrdersApi = retrofitProvider.get().create(OrdersApi::class.java)
}
