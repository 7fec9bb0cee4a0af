package ru.zenrolio.auth.impl.domain.model

/**
 * Данные по оферте.
 */
data class AgreementResultModel(
    val slug: String,
    val oferta: String,
    val updatedAt: String,
)
