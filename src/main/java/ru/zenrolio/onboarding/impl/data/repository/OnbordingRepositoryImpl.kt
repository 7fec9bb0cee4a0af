/*
 * Singleton repository whose loadScreens returns no data; its only effect is asking the local
 * storage to mark onboarding as shown.
 */
package ru.zenrolio.onboarding.impl.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import ru.zenrolio.onboarding.impl.data.local.OnboardingLocalStorage
import ru.zenrolio.onboarding.impl.domain.OnbordingRepository

@Singleton
class OnbordingRepositoryImpl @Inject constructor(
    private val localStorage: OnboardingLocalStorage
) : OnbordingRepository {

    override suspend fun loadScreens() {
        localStorage.markOnboardingWasShown()
    }
}
