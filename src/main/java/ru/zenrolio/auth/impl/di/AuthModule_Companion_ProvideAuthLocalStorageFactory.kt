/*
 * Dagger Factory that turns a Context provider into an AuthLocalStorage by calling
 * AuthModule.Companion.provideAuthLocalStorage. Each get reads the context afresh and caches
 * nothing, so scoping is left to the component that holds this factory.
 */
package ru.zenrolio.auth.impl.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.auth.impl.data.local.AuthLocalStorage

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AuthModule_Companion_ProvideAuthLocalStorageFactory(
    private val contextProvider: Provider<Context>,
) : Factory<AuthLocalStorage?> {
    override fun get(): AuthLocalStorage = provideAuthLocalStorage(contextProvider.get())

    companion object {
        fun create(contextProvider: Provider<Context>):
                AuthModule_Companion_ProvideAuthLocalStorageFactory =
            AuthModule_Companion_ProvideAuthLocalStorageFactory(contextProvider)

        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        fun provideAuthLocalStorage(context: Context): AuthLocalStorage =
            checkNotNullFromProvides(
                AuthModule.Companion.provideAuthLocalStorage(
                    context
                )
            )
    }
}
