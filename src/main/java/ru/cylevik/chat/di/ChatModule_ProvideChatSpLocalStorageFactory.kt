/*
 * Factory that builds ChatSpLocalStorage through ChatModule.provideChatSpLocalStorage from a
 * context provider and ChatModule's Gson factory. Each get has the module open the "chat"
 * preferences and wrap them in a new ChatSpStorage.
 */
package ru.cylevik.chat.di

import android.content.Context

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.data.local.sp.ChatSpLocalStorage

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
class ChatModule_ProvideChatSpLocalStorageFactory(
    val module: ChatModule,
    val contextProvider: Provider<Context>,
    val gsonProvider: ChatModule_ProvideGsonFactory,
) : Factory<ChatSpLocalStorage> {

    override fun get(): ChatSpLocalStorage {
        return module.provideChatSpLocalStorage(contextProvider.get(), gsonProvider.get())
    }
}
