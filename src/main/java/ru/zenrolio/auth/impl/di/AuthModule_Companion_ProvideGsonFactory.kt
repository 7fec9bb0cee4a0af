/*
 * Dagger Factory with no inputs that returns the lenient Gson from
 * AuthModule.Companion.provideGson. create always hands back the one shared factory held in
 * InstanceHolder.
 */
package ru.zenrolio.auth.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AuthModule_Companion_ProvideGsonFactory : Factory<Gson?> {
    override fun get(): Gson = provideGson()

    /**
     * The nested object initialises INSTANCE on first access, so there is one stateless factory
     * per process.
     */
    object InstanceHolder {
        val INSTANCE: AuthModule_Companion_ProvideGsonFactory =
            AuthModule_Companion_ProvideGsonFactory()
    }

    companion object {
        fun create(): AuthModule_Companion_ProvideGsonFactory = InstanceHolder.INSTANCE

        fun provideGson(): Gson = checkNotNullFromProvides(AuthModule.Companion.provideGson())
    }
}
