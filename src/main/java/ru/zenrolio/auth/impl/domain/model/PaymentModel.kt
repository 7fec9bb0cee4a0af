package ru.zenrolio.auth.impl.domain.model

/**
 * It declares no properties or members, so its instances hold no state.
 */
class PaymentModel
