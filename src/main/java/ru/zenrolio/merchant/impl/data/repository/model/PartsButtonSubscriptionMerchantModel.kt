/*
 * Immutable state for a parts button: an optional icon and an availability flag.
 */
package ru.zenrolio.merchant.impl.data.repository.model

data class PartsButtonSubscriptionMerchantModel(

    val icon: String?,
    val available: Boolean

)
