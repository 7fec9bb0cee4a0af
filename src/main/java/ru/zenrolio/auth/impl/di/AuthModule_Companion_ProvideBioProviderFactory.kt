/*
 * Dagger Factory that takes a Context and returns the AuthBioProvider from
 * AuthModule.Companion.provideBioProvider, which in turn reaches into AuthBioComponentHolder.
 */
package ru.zenrolio.auth.impl.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.cylevik.auth.bio.api.AuthBioProvider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AuthModule_Companion_ProvideBioProviderFactory(private val contextProvider: Provider<Context>) :
    Factory<AuthBioProvider?> {
    /**
     * Each get reads the current Context from its provider before delegating.
     */
    override fun get(): AuthBioProvider = provideBioProvider(contextProvider.get())

    companion object {
        fun create(contextProvider: Provider<Context>):
                AuthModule_Companion_ProvideBioProviderFactory =
            AuthModule_Companion_ProvideBioProviderFactory(contextProvider)

        // Preconditions.checkNotNullFromProvides rejects a null provider with a
        // NullPointerException before it enters the graph.
        fun provideBioProvider(context: Context): AuthBioProvider =
            Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideBioProvider(context))
    }
}
