/*
 * Immutable merchant summary that carries a logo but no tips or subscription data; variants stay
 * untyped.
 */
package ru.zenrolio.merchant.impl.data.repository.model

data class MerchantModel(

    val id: String,
    val typeShop: MerchantOnlineType,
    val enabled: Boolean,
    val title: String,
    val category: String,
    val url: String?,
    val logo: LogoModel?,
    val variants: List<Any>?,
    val placement: PlacementModel?,

    )
