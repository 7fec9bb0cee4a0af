/*
 * Fetches a Retrofit from its provider and asks the module for a ClientInfoApi proxy created from
 * it. If that provider is unscoped, each get() creates both a new Retrofit and a new proxy.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import ru.zenrolio.data.remote.retrofit.clientinfo.ClientInfoApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ChatModule_Companion_ProvideGarbetixRetrofitApiFactory(
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<ClientInfoApi> {
  override fun `get`(): ClientInfoApi =
    ChatModule.provideGarbetixRetrofitApi(retrofitProvider.get())
}
