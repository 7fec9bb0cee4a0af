/*
 * Holds the four texts the welcome onboarding screen displays.
 */
package ru.zenrolio.onboarding.impl.presentation.welcomeScreen.model

data class WelcomeOnboardingScreenData(
    val headText: String,
    val headGreyText: String,
    val descriptionText: String,
    val labelButton: String
)
