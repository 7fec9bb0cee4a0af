/*
 * Supplies the onboarding data layer to OnboardingComponent. The repository interface is bound to
 * its injectable implementation, and the local storage is built by hand from the Context that
 * OnboardingDeps exposes.
 */
package ru.zenrolio.onboarding.impl.di

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.zenrolio.datastore.extensions.onboardingDataStore
import ru.zenrolio.onboarding.impl.data.local.OnboardingLocalStorage
import ru.zenrolio.onboarding.impl.data.local.OnboardingLocalStorageImpl
import ru.zenrolio.onboarding.impl.data.repository.OnbordingRepositoryImpl
import ru.zenrolio.onboarding.impl.domain.OnbordingRepository

@Module
interface OnboardingModule {

    @Binds
    fun bindsOnboardingRepository(
        repositoryImpl: OnbordingRepositoryImpl,
    ): OnbordingRepository

    companion object {
        /**
         * Singleton scope makes every injection within one component share this storage object and
         * the DataStore it wraps.
         */
        @Provides
        @Singleton
        fun provideOnboardingLocalStorage(context: Context): OnboardingLocalStorage {
            return OnboardingLocalStorageImpl(context.onboardingDataStore)
        }
    }
}
