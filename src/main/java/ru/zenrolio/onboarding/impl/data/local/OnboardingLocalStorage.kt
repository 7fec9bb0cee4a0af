/*
 * Suspending storage contract for recording that onboarding was shown.
 */
package ru.zenrolio.onboarding.impl.data.local

interface OnboardingLocalStorage {

    suspend fun markOnboardingWasShown()
}
