/*
 * Exposes ConnectivityStatusReceiver through its interface. get() reads the Context from
 * contextProvider and returns a new ConnectivityStatusReceiverImpl built on it, with no caching,
 * so each call yields a separate receiver object.
 */
package ru.cylevik.chat.di

import android.content.Context

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.network.ConnectivityStatusReceiver
import ru.cylevik.chat.network.ConnectivityStatusReceiverImpl

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ChatModule_ProvideConnectivityStatusReceiverFactory(
  val module: ChatModule,
  val contextProvider: Provider<Context>
) : Factory<ConnectivityStatusReceiver> {

  override fun get(): ConnectivityStatusReceiver {
    val context = contextProvider.get()
    return ConnectivityStatusReceiverImpl(context)
  }
}
