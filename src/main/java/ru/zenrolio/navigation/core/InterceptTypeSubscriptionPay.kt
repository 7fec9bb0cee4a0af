/*
 * Parcelable InterceptUrlType case with one nullable id, compared by value.
 */
package ru.zenrolio.navigation.core

import kotlinx.parcelize.Parcelize

@Parcelize
data class InterceptTypeSubscriptionPay(
    val id: String?
) : InterceptUrlType
