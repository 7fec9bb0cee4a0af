package ru.zenrolio.payments.impl.presentation

/**
 * Resumes [PaymentsViewModel.createScreenDataForActivateRescoring].
 */
internal suspend fun PaymentsViewModel.resumeScreenDataForActivateRescoring() = createScreenDataForActivateRescoring()
