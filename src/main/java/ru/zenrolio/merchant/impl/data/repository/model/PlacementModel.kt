/*
 * Pairs a placement kind with an optional, untyped list of addresses.
 */
package ru.zenrolio.merchant.impl.data.repository.model

data class PlacementModel(

    val type: MerchantPlacement,
    val address: List<Any>?

)
