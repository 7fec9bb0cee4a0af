/*
 * Supplies ChatApi by fetching a Retrofit from its provider and handing it to the module, which
 * creates the interface from it.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import retrofit2.Retrofit

import ru.cylevik.chat.domain.ChatApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideChatRetrofitApiFactory(
  module: NetworkModule,
  retrofitProvider: Provider<Retrofit>
) : Factory<ChatApi> {
  private val module: NetworkModule = module

  private val retrofitProvider: Provider<Retrofit> = retrofitProvider

  /**
   * The Retrofit is fetched first and create runs on every call, so each request to this factory
   * yields a fresh API proxy.
   */
  override fun get(): ChatApi {
    return module.provideChatRetrofitApi(retrofitProvider.get())
  }
}
