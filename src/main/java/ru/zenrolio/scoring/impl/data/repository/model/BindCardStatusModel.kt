/*
 * Pairs a binding status with card data, which defaults to all nulls.
 */
package ru.zenrolio.scoring.impl.data.repository.model

class BindCardStatusModel(
    val status: BindCardStatus,
    val bindCardData: BindCardData = BindCardData(null, null, null, null),
)
