/*
 * Asks the metrics wrapper for the bind-card-error-shown flag, passing false as the second
 * argument.
 */
package ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel

import ru.zenrolio.scoring.impl.R

internal suspend fun BindCardViewModel.sendBindCardErrorFlag() {
    metricsWrapperProvider.getFlag(resourcesProvider.getString(R.string.eval_bind_card_error_shown), false)
}
