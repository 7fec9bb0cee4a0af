package ru.zenrolio.payments.impl.presentation

/**
 * Resumes building of the screen data.
 */
internal suspend fun PaymentsViewModel.resumeScreenData() = createScreenData(null)
