package ru.zenrolio.payments.impl.presentation

/**
 * Resumes [PaymentsViewModel.createPendingScoringScreenData].
 */
internal suspend fun PaymentsViewModel.resumePendingScoringScreenData() = createPendingScoringScreenData()
