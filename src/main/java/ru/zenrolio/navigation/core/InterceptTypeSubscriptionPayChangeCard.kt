/*
 * Nullable-id twin of the pay case, distinct for when branches.
 */
package ru.zenrolio.navigation.core

import kotlinx.parcelize.Parcelize

@Parcelize
data class InterceptTypeSubscriptionPayChangeCard(
    val id: String?
) : InterceptUrlType
