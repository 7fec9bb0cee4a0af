package ru.zenrolio.merchant.impl.presentation.detailsOfShop.model

/**
 * titleButtonShop is nullable; infoRows are kept in list order.
 */
internal data class MerchantDetailsScreenData(
    val infoRows: List<MerchantInfoRowUi>,
    val titleButtonShop: String?,
)
