/*
 * Assembles a ChatActorImpl from fourteen dependencies, calling get() on each provider in the
 * constructor's parameter order every time get() runs, so each call produces a new actor. Five
 * inputs arrive as concrete factory types and are stored as Provider fields. The date-time factory
 * keeps its concrete type and is called directly.
 */
package ru.cylevik.chat.di

import android.content.ClipboardManager

import com.bumptech.glide.RequestManager

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import io.reactivex.Scheduler

import ru.cylevik.chat.data.remote.VoiceAssistantAudioRecorder
import ru.cylevik.chat.data.remote.VoiceAssistantGrpcService
import ru.cylevik.chat.domain.feature.ChatActorImpl
import ru.cylevik.chat.domain.feature.ChatFeatureConnector
import ru.cylevik.chat.domain.feature.ChatMapper
import ru.cylevik.chat.domain.feature.ChatWebSocketListener
import ru.cylevik.chat.domain.repository.ChatRepository
import ru.cylevik.chat.domain.repository.ChatUserLocaionRepository
import ru.cylevik.chat.utils.UuidSource

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class FeatureModule_ProvideActorFactory(
  val module: FeatureModule,
  val chatWebSocketListenerProvider: Provider<ChatWebSocketListener>,
  val connectorProvider: Provider<ChatFeatureConnector>,
  val chatRepositoryProvider: Provider<ChatRepository>,
  val userLocationRepositoryProvider: Provider<ChatUserLocaionRepository>,
  val clipboardManagerProvider: Provider<ClipboardManager>,
  chatMapperProvider: ChatModule_ProvideChatMapperFactory,
  glideRequestManagerProvider: ChatModule_ProvideGlideFactory,
  audioRecorderProvider: FeatureModule_ProvideAudioRecorderFactory,
  grpcServiceProvider: FeatureModule_ProvideGrpcServiceFactory,
  val subscribeSchedulerProvider: Provider<Scheduler>,
  val observeSchedulerProvider: Provider<Scheduler>,
  val computationSchedulerProvider: Provider<Scheduler>,
  uuidSourceProvider: ChatModule_ProvideUuidSourceFactory,
  val dateTimeUtilsFactory: ChatModule_ProvideDateTimeUtilsFactory
) : Factory<ChatActorImpl> {

  /**
   * Holding the concrete factories behind Provider fields relies on each of them implementing
   * Provider of the matching type; ChatModule_ProvideGlideFactory does this through
   * Factory<RequestManager>.
   */
  val chatMapperProvider: Provider<ChatMapper> = chatMapperProvider

  val glideRequestManagerProvider: Provider<RequestManager> = glideRequestManagerProvider

  val audioRecorderProvider: Provider<VoiceAssistantAudioRecorder> = audioRecorderProvider

  val grpcServiceProvider: Provider<VoiceAssistantGrpcService> = grpcServiceProvider

  /**
   * Kept as a Provider field like the four fields above it, while dateTimeUtilsFactory stays typed
   * as its factory class.
   */
  val uuidSourceProvider: Provider<UuidSource> = uuidSourceProvider

  /**
   * Arguments are positional. The three Scheduler providers sit side by side (subscribe, observe,
   * computation), so swapping any two would still compile but would hand the actor the wrong
   * scheduler.
   */
  override fun get(): ChatActorImpl {
    return ChatActorImpl(
      chatWebSocketListenerProvider.get(),
      connectorProvider.get(),
      chatRepositoryProvider.get(),
      userLocationRepositoryProvider.get(),
      clipboardManagerProvider.get(),
      chatMapperProvider.get(),
      glideRequestManagerProvider.get(),
      audioRecorderProvider.get(),
      grpcServiceProvider.get(),
      subscribeSchedulerProvider.get(),
      observeSchedulerProvider.get(),
      computationSchedulerProvider.get(),
      uuidSourceProvider.get(),
      dateTimeUtilsFactory.get()
    )
  }
}
