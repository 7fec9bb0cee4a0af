package ru.zenrolio.payments.impl.presentation

/**
 * Resumes [PaymentsViewModel.createNotInitiatedScreenData].
 */
internal suspend fun PaymentsViewModel.resumeNotInitiatedScreenData() =  createNotInitiatedScreenData(null)
