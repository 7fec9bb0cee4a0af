/*
 * Supplies VoiceAssistantApi by fetching a Retrofit from its provider and handing it to the
 * module, which creates the interface from it.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import retrofit2.Retrofit

import ru.cylevik.chat.domain.VoiceAssistantApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideVoiceAssistantRetrofitApiFactory(
  module: NetworkModule,
  retrofitProvider: Provider<Retrofit>
) : Factory<VoiceAssistantApi> {
  private val module: NetworkModule = module

  private val retrofitProvider: Provider<Retrofit> = retrofitProvider

  /**
   * The Retrofit is fetched first and create runs on every call, so each get() returns a fresh
   * proxy sharing that Retrofit's setup.
   */
  override fun get(): VoiceAssistantApi {
    return module.provideVoiceAssistantRetrofitApi(retrofitProvider.get())
  }
}
