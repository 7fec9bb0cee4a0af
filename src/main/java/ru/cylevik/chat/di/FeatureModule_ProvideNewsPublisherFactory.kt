/*
 * Creates a ChatNewsPublisherImpl from the Resources supplied by resourcesProvider; each get()
 * call reads the provider again and returns a new publisher.
 */
package ru.cylevik.chat.di

import android.content.res.Resources

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.domain.feature.ChatNewsPublisherImpl

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class FeatureModule_ProvideNewsPublisherFactory(
  val module: FeatureModule,
  val resourcesProvider: Provider<Resources>
) : Factory<ChatNewsPublisherImpl> {

  override fun get(): ChatNewsPublisherImpl {
    val resources = resourcesProvider.get()
    return ChatNewsPublisherImpl(resources)
  }
}
