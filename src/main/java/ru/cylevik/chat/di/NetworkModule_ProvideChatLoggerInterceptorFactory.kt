/*
 * Delegates each get() to the module's logger method, which builds a new interceptor on every
 * call; this factory keeps no state between calls.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.data.remote.interceptor.ChatLoggerInterceptor

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideChatLoggerInterceptorFactory(
  module: NetworkModule
) : Factory<ChatLoggerInterceptor> {
  private val module: NetworkModule = module

  override fun get(): ChatLoggerInterceptor {
    return module.provideChatLoggerInterceptor()
  }
}
