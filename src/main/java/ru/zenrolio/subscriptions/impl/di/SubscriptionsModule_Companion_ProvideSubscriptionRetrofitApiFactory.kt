/*
 * Adapts SubscriptionsModule.provideSubscriptionRetrofitApi to Dagger's Factory interface. A
 * Retrofit provider goes in through create, and each get resolves it and asks the module for the
 * API proxy.
 */
package ru.zenrolio.subscriptions.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import retrofit2.Retrofit
import ru.zenrolio.subscriptions.impl.data.retrofit.SubscriptionsApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "UNCHECKED_CAST"]
)
class SubscriptionsModule_Companion_ProvideSubscriptionRetrofitApiFactory(private val
    retrofitProvider: Provider<Retrofit>) : Factory<SubscriptionsApi> {
  /**
   * retrofitProvider is read only when get runs. Resolving the API therefore also resolves
   * Retrofit, and through it the OkHttpClient, BaseUrl and Gson.
   */
  override fun get(): SubscriptionsApi = provideSubscriptionRetrofitApi(retrofitProvider.get())

  companion object {
    @JvmStatic
    fun create(retrofitProvider: Provider<Retrofit>):
        SubscriptionsModule_Companion_ProvideSubscriptionRetrofitApiFactory =
        SubscriptionsModule_Companion_ProvideSubscriptionRetrofitApiFactory(retrofitProvider)

    // Static path to the same result. A null from the module becomes a NullPointerException
    // instead of reaching the caller.
    @JvmStatic
    fun provideSubscriptionRetrofitApi(retrofit: Retrofit): SubscriptionsApi =
        checkNotNullFromProvides(SubscriptionsModule.Companion.provideSubscriptionRetrofitApi(retrofit))
  }
}
