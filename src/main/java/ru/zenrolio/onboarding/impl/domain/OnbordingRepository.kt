package ru.zenrolio.onboarding.impl.domain

/**
 * Marks the onboarding as shown; suspends, so call it from a coroutine.
 */
interface OnbordingRepository {
    suspend fun loadScreens()
}
