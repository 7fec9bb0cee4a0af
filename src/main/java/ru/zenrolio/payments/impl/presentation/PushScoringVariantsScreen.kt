package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.navigation.core.AppScreen

/**
 * Opens the sign-up scoring variants screen with default arguments.
 */
private suspend fun PaymentsViewModel.pushScoringVariantsScreen() {
    navigationDelegate.pushScreen(
        AppScreen.ScoringVariantsOfSignUp()
    )
}
