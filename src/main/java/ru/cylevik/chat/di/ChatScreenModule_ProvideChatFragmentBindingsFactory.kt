/*
 * Builds ChatFragmentBindings for one screen. get() pairs the fragment stored in ChatScreenModule
 * with a ChatFeature from featureProvider, so every bindings object made by this factory refers to
 * that same fragment.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import ru.cylevik.chat.ChatFragmentBindings
import ru.cylevik.chat.domain.feature.ChatFeature

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ChatScreenModule_ProvideChatFragmentBindingsFactory(
  val module: ChatScreenModule,
  val featureProvider: Provider<ChatFeature>
) : Factory<ChatFragmentBindings> {

  override fun get(): ChatFragmentBindings {
    val feature = featureProvider.get()
    return ChatFragmentBindings(module.fragment, feature)
  }
}
