package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.navigation.core.AppScreen

internal fun PaymentsViewModel.openScoringVariantsOfSignUp() {
    // A new screen instance is created on every call.
    navigationDelegate.navigate(AppScreen.ScoringVariantsOfSignUp())
}
