/*
 * Immutable value holder of two non-null strings, slug and oferta, compared by value.
 */
package ru.zenrolio.subscriptions.impl.data.repository.model

data class AgreementModel(
    val slug: String,
    val oferta: String
)
