/*
 * Supplies a ChatReducerImpl by taking Resources and a ChatMapper from their providers on each
 * get() call and passing them straight to the reducer's constructor.
 */
package ru.cylevik.chat.di

import android.content.res.Resources

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.domain.feature.ChatMapper
import ru.cylevik.chat.domain.feature.ChatReducerImpl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class FeatureModule_ProvideReducerFactory(
  module: FeatureModule,
  resourcesProvider: Provider<Resources>,
  chatMapperProvider: ChatModule_ProvideChatMapperFactory
) : Factory<ChatReducerImpl> {
  private val module: FeatureModule = module

  private val resourcesProvider: Provider<Resources> = resourcesProvider

  private val chatMapperProvider: Provider<ChatMapper> = chatMapperProvider

  /**
   * Calls the reducer's constructor itself rather than a module method, and caches nothing, so
   * each call builds a new reducer from freshly fetched dependencies.
   */
  override fun get(): ChatReducerImpl {
    return ChatReducerImpl(resourcesProvider.get(), chatMapperProvider.get())
  }
}
