/*
 * Reads a Context and a Gson from their providers on each get() and passes them to
 * provideClientLocalStorage. That method builds a new ClientInfoLocalStorageImpl on the context's
 * clientInfoDataStore.
 */
package ru.zenrolio.di.module

import android.content.Context
import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.data.local.clientInfo.ClientInfoLocalStorage

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ChatModule_Companion_ProvideClientLocalStorageFactory(
  private val contextProvider: Provider<Context>,
  private val gsonProvider: Provider<Gson>,
) : Factory<ClientInfoLocalStorage> {
  override fun `get`(): ClientInfoLocalStorage =
    ChatModule.provideClientLocalStorage(contextProvider.get(), gsonProvider.get())
}
