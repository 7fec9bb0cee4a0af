/*
 * Factory that delegates to ChatModule.provideChatCachedFilesLocalStorage. Each get resolves the
 * preference storage and scheduler providers, then builds a new ChatCachedFilesLocalStorageImpl,
 * because nothing is cached in this class.
 */
package ru.cylevik.chat.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import io.reactivex.Scheduler

import ru.cylevik.chat.data.local.cashstorage.ChatCachedFilesLocalStorage
import ru.cylevik.chat.data.local.sp.ChatSpLocalStorage

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
class ChatModule_ProvideChatCachedFilesLocalStorageFactory(
    val module: ChatModule,
    val spStorageProvider: Provider<ChatSpLocalStorage>,
    val schedulerProvider: Provider<Scheduler>,
) : Factory<ChatCachedFilesLocalStorage> {

    /**
     * Unlike the FormDI factory, no null check runs on the result here.
     */
    override fun get(): ChatCachedFilesLocalStorage {
        return module.provideChatCachedFilesLocalStorage(spStorageProvider.get(), schedulerProvider.get())
    }
}
