package ru.zenrolio.payments.api.model.business

/**
 * Данные платежа пользователя: лимит, потраченная сумма и номер привязанной карты.
 */
class PaymentModel(
    val limit: Double?,
    val amountSpent: Double?,
    val panCardNumber: String?,
)
