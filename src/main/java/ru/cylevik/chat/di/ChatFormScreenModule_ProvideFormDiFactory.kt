/*
 * Factory that produces FormDI through ChatFormScreenModule.provideFormDi, taking the storage,
 * theme, config and repository from its providers. It keeps no instance of its own, so each get
 * call builds a new FormDI.
 */
package ru.cylevik.chat.di

import com.garbetix.form.di.FormDI
import com.garbetix.form.di.FormTheme
import com.garbetix.form.di.SimpleFormConfig

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.data.remote.form.ChatFormStorage
import ru.cylevik.chat.domain.repository.ChatRepository

/**
 * Wraps ChatFormScreenModule.provideFormDi. The four providers are resolved on every get, in
 * argument order.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
class ChatFormScreenModule_ProvideFormDiFactory(
    val module: ChatFormScreenModule,
    val chatFormStorageProvider: Provider<ChatFormStorage>,
    val themeProvider: Provider<FormTheme>,
    val configProvider: Provider<SimpleFormConfig>,
    val chatRepositoryProvider: Provider<ChatRepository>,
) : Factory<FormDI> {

    override fun get(): FormDI {
        val formDi = module.provideFormDi(chatFormStorageProvider.get(), themeProvider.get(), configProvider.get(), chatRepositoryProvider.get())
        // Throws NullPointerException if the result is null, which upholds the non-null contract
        // that the Factory interface promises to its callers.
        Preconditions.checkNotNullFromProvides(formDi)
        return formDi
    }
}
