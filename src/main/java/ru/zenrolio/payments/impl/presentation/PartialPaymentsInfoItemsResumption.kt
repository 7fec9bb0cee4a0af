package ru.zenrolio.payments.impl.presentation

/**
 * Resumes [PaymentsViewModel.createPartialPaymentsInfoItems].
 */
internal suspend fun PaymentsViewModel.resumePartialPaymentsInfoItems() = createPartialPaymentsInfoItems()
