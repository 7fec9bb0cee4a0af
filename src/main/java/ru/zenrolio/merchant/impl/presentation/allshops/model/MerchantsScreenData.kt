/*
 * Holds the all-shops screen state: rows, header texts, an optional subscription banner, the
 * current page and whether another page exists.
 */
package ru.zenrolio.merchant.impl.presentation.allshops.model

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.PremiumSubscriptionRow

data class MerchantsScreenData(
    val merchants: List<Row>,
    val headTitle: DescriptionRow,
    val headDescription: DescriptionRow,
    val bannerSubscription: PremiumSubscriptionRow?,
    val hasNext: Boolean,
    val currentPage: Int
)
