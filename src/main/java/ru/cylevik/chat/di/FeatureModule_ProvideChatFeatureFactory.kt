/*
 * Puts the chat feature together. get() asks each of five factories for a part (actor,
 * bootstrapper, reducer, news publisher, post processor) and passes them positionally into a new
 * ChatFeature. Because the actor and bootstrapper factories build fresh objects on each call,
 * every ChatFeature gets its own actor and bootstrapper.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.domain.feature.ChatActorImpl
import ru.cylevik.chat.domain.feature.ChatBootstrapperImpl
import ru.cylevik.chat.domain.feature.ChatFeature
import ru.cylevik.chat.domain.feature.ChatNewsPublisherImpl
import ru.cylevik.chat.domain.feature.ChatPostProcessor
import ru.cylevik.chat.domain.feature.ChatReducerImpl

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class FeatureModule_ProvideChatFeatureFactory(
  val module: FeatureModule,
  actorFactory: FeatureModule_ProvideActorFactory,
  bootstrapperFactory: FeatureModule_ProvideBootstrapperFactory,
  reducerFactory: FeatureModule_ProvideReducerFactory,
  newsPublisherFactory: FeatureModule_ProvideNewsPublisherFactory,
  postProcessorProvider: FeatureModule_ProvidePostProcessorFactory
) : Factory<ChatFeature> {

  /**
   * The concrete factory arguments are narrowed to Provider types here, so get() depends only on
   * the Provider interface.
   */
  val actorFactory: Provider<ChatActorImpl> = actorFactory

  val bootstrapperFactory: Provider<ChatBootstrapperImpl> = bootstrapperFactory

  val reducerFactory: Provider<ChatReducerImpl> = reducerFactory

  val newsPublisherFactory: Provider<ChatNewsPublisherImpl> = newsPublisherFactory

  val postProcessorProvider: Provider<ChatPostProcessor> = postProcessorProvider

  /**
   * The argument order must match the ChatFeature constructor; nothing here caches the resulting
   * feature.
   */
  override fun get(): ChatFeature {
    return ChatFeature(
      actorFactory.get(),
      bootstrapperFactory.get(),
      reducerFactory.get(),
      newsPublisherFactory.get(),
      postProcessorProvider.get()
    )
  }
}
