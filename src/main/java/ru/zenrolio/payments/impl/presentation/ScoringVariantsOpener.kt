package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.navigation.core.AppScreen

/**
 * Class to open screen with variants of sign up for scoring.
 * @param [viewModel] is for navigating.
 */
internal class ScoringVariantsOpener(private val viewModel: PaymentsViewModel) {

    /**
     * Operator for executing class.
     */
    suspend operator fun invoke() {
        // Opens the screen unconditionally, unlike ActivateRescoringAction, which opens it only
        // after rescoring succeeds.
        viewModel.navigationDelegate.openScreen(AppScreen.ScoringVariantsOfSignUp())
    }
}
