/*
 * Creates a ChatBootstrapperImpl from a ChatWebSocketListener and a ChatFeatureConnector, reading
 * both providers on every get() and building a new bootstrapper each time.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.domain.feature.ChatBootstrapperImpl
import ru.cylevik.chat.domain.feature.ChatFeatureConnector
import ru.cylevik.chat.domain.feature.ChatWebSocketListener

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class FeatureModule_ProvideBootstrapperFactory(
  val module: FeatureModule,
  val chatWebSocketListenerProvider: Provider<ChatWebSocketListener>,
  val connectorProvider: Provider<ChatFeatureConnector>
) : Factory<ChatBootstrapperImpl> {

  /**
   * Uses the same two input types as the actor factory; whether both receive the same listener and
   * connector instances is decided by provider scoping, not here.
   */
  override fun get(): ChatBootstrapperImpl {
    val chatWebSocketListener = chatWebSocketListenerProvider.get()
    val connector = connectorProvider.get()
    return ChatBootstrapperImpl(chatWebSocketListener, connector)
  }
}
