/*
 * Navigates to an error result screen for a failed scoring request. The title and button text are
 * fixed, and both the main and close buttons use the payment action.
 */
package ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultNewArgs
import ru.zenrolio.scoring.impl.R
import ru.zenrolio.scoring.impl.data.repository.model.ScoringStatusModel

internal fun BindCardViewModel.showScoringErrorResult(statusScoring: ScoringStatusModel) {
    // The confirmation description is used only when needsConfirmation is exactly true; false and
    // null both get the general error description.
    navigationDelegate.navigateTo(
        screen = AppScreen.ResultNew(
            args = ResultNewArgs(
                resultContentIcon = ResultContentIcon.ERROR,
                title = localizationProvider.getString(R.string.scoring_resolution_request_error_title),
                description = if (statusScoring.needsConfirmation == true) localizationProvider.getString(R.string.scoring_resolution_request_error_need_confirmation_description) else localizationProvider.getString(
                    R.string.scoring_resolution_request_error_description
                ),
                buttonText = localizationProvider.getString(R.string.scoring_resolution_request_error_button_text),
                buttonAction = ResultButtonAction.PAYMENT,
                closeButtonAction = ResultButtonAction.PAYMENT,
            )
        )
    )
}
