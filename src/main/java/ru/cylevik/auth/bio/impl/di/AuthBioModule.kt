/*
 * Supplies the Dagger bindings for the biometric module. The held Context and its default
 * SharedPreferences are provided directly. The nested binds module maps each interface to its
 * implementation.
 */
package ru.cylevik.auth.bio.impl.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import ru.cylevik.auth.bio.api.AuthBioProvider
import ru.cylevik.auth.bio.impl.data.local.BiometricDataStorage
import ru.cylevik.auth.bio.impl.data.local.BiometricDataStorageImpl
import ru.cylevik.auth.bio.impl.data.repository.BiometricRepositoryImpl
import ru.cylevik.auth.bio.impl.domain.AuthBioProviderImpl
import ru.cylevik.auth.bio.impl.domain.repository.BiometricRepository
import javax.inject.Singleton

@Module(includes = [AuthBioModule.AuthBioBindsModule::class])
internal class AuthBioModule(
    private val context: Context
) {

    @Module
    interface AuthBioBindsModule {

        /**
         * Singleton, so the scan mode set on the repository before createCipher is the one
         * signWithCipher reads later.
         */
        @Binds
        @Singleton
        fun provideRepository(repositoryImpl: BiometricRepositoryImpl): BiometricRepository

        /**
         * Unscoped, so each injection gets its own storage instance.
         */
        @Binds
        fun provideDataStorage(dataStorageImpl: BiometricDataStorageImpl): BiometricDataStorage

        @Binds
        @Singleton
        fun provideAuthBioProvider(authBioProviderImpl: AuthBioProviderImpl): AuthBioProvider
    }

    @Provides
    @Singleton
    fun provideContext(): Context = context

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
