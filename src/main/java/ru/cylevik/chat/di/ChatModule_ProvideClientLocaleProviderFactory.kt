/*
 * Creates a ClientLocaleProvider from the Context supplied by contextProvider; every get() call
 * constructs a fresh instance, because the factory keeps no cached value.
 */
package ru.cylevik.chat.di

import android.content.Context

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.utils.ClientLocaleProvider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ChatModule_ProvideClientLocaleProviderFactory(
  val module: ChatModule,
  val contextProvider: Provider<Context>
) : Factory<ClientLocaleProvider> {

  override fun get(): ClientLocaleProvider {
    val context = contextProvider.get()
    return ClientLocaleProvider(context)
  }
}
