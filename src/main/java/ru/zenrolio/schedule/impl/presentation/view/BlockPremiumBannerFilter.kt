/*
 * Predicate that matches only rows whose id is exactly BLOCK_PREMIUM_BANNER.
 */
package ru.zenrolio.schedule.impl.presentation.view

import ru.zenrolio.list.core.row.Row

internal data object BlockPremiumBannerFilter : (Row) -> Boolean {
    override fun invoke(it: Row): Boolean = it.id == "BLOCK_PREMIUM_BANNER"
}
