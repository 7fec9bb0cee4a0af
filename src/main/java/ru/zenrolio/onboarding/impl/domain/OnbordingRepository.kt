package ru.zenrolio.onboarding.impl.domain

import ru.zenrolio.onboarding.impl.presentation.pages.model.OnboardScreenData

/**
 * Supplies all onboarding pages in one call; suspends, so call it from a coroutine.
 */
interface OnbordingRepository {
    suspend fun loadScreens(): OnboardScreenData
}
