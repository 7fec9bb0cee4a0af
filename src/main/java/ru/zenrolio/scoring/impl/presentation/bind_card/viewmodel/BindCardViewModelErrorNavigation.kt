/*
 * Forwards a bind-card error, the view model itself and the mode to
 * selectBindCardErrorNavigationWithMetricSending.
 */
package ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel

import ru.zenrolio.scoring.api.BindCardMode

internal suspend fun BindCardViewModel.showBindCardError(
    e: Throwable,
    bindCardMode: BindCardMode
) {
    selectBindCardErrorNavigationWithMetricSending(e, this, bindCardMode)
}
