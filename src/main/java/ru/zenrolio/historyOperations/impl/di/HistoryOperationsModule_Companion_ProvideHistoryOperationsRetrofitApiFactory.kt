/*
 * Turns the shared Retrofit instance into an implementation of the HistoryOperationsApi interface.
 */
package ru.zenrolio.historyOperations.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import ru.zenrolio.historyOperations.impl.data.retrofit.HistoryOperationsApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class HistoryOperationsModule_Companion_ProvideHistoryOperationsRetrofitApiFactory(
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<HistoryOperationsApi> {
  /**
   * Retrofit.create returns a dynamic proxy whose methods map to HTTP calls. Each get() makes a
   * new proxy.
   */
  override fun get(): HistoryOperationsApi =
      retrofitProvider.get().create(HistoryOperationsApi::class.java)
}
