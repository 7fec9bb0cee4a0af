/*
 * Immutable data pairing a list of rows with an optional shop-button title.
 */
package ru.zenrolio.merchant.impl.presentation.detailsOfShop.model

import ru.zenrolio.list.core.row.Row

data class MerchantDetailsScreenData(
    val infoRows: List<Row>,
    val titleButtonShop: String?,
)
