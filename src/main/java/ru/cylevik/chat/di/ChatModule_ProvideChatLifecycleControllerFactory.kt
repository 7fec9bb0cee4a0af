/*
 * Factory that builds a LifecycleController through ChatModule.provideChatLifecycleController. It
 * takes a feature connector and a connectivity receiver from its providers. Each get call resolves
 * both providers and creates a new controller, since this class caches nothing.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.controller.LifecycleController
import ru.cylevik.chat.domain.feature.ChatFeatureConnector
import ru.cylevik.chat.network.ConnectivityStatusReceiver

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
class ChatModule_ProvideChatLifecycleControllerFactory(
    val module: ChatModule,
    val connectorProvider: Provider<ChatFeatureConnector>,
    val connectivityReceiverProvider: Provider<ConnectivityStatusReceiver>,
) : Factory<LifecycleController> {

    override fun get(): LifecycleController {
        return module.provideChatLifecycleController(connectorProvider.get(), connectivityReceiverProvider.get())
    }
}
