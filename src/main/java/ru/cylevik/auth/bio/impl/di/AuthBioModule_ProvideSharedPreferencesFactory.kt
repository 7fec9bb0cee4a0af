/*
 * Dagger factory for the SharedPreferences binding: get pulls a Context from its provider and
 * passes it, with the module, to the static helper, which calls
 * AuthBioModule.provideSharedPreferences. It keeps no result, so each get call asks the module
 * again.
 */
package ru.cylevik.auth.bio.impl.di

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class AuthBioModule_ProvideSharedPreferencesFactory(
    private val module: AuthBioModule,
    private val contextProvider: Provider<Context>
) : Factory<SharedPreferences> {

    override fun get(): SharedPreferences {
        return provideSharedPreferences(
            module,
            this.contextProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun provideSharedPreferences(module: AuthBioModule, context: Context): SharedPreferences {
            val instance: SharedPreferences =
                module.provideSharedPreferences(context)
            return instance
        }
    }
}
