/*
 * Wraps a list of onboarding page items in a single value with a readable toString.
 */
package ru.zenrolio.onboarding.impl.presentation.pages.model

data class OnboardScreenData(
    val dataPagesOnboarding: List<OnboardItem>
) {
    override fun toString(): String {
        return "OnboardScreenData(dataPagesOnboarding=$dataPagesOnboarding)"
    }
}
