/*
 * Builds a PlaitLifecycleListener by reading a ChatMediator from its provider and passing it to
 * the module method. Each get() creates a new listener, because this class keeps no instance
 * between calls.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.domain.chat.ChatMediator
import ru.zenrolio.lifecycle.PlaitLifecycleListener

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AppModule_ProvidePlaitLifecycleListenerFactory(
  private val module: AppModule,
  private val chatMediatorProvider: Provider<ChatMediator>,
) : Factory<PlaitLifecycleListener> {
  override fun `get`(): PlaitLifecycleListener =
    module.providePlaitLifecycleListener(chatMediatorProvider.get())
}
