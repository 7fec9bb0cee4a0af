package ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultNewArgs
import ru.zenrolio.scoring.impl.R
import ru.zenrolio.scoring.impl.data.repository.model.ScoringStatusModel

/**
 * Both buttons lead to payment. needsConfirmation is nullable: only an explicit true selects the
 * confirmation description, and null or false fall back to the generic one.
 */
internal fun BindCardViewModel.showScoringErrorResult(statusScoring: ScoringStatusModel) {
    navigationDelegate.pushScreen(
        screen = AppScreen.ResultNew(
            args = ResultNewArgs(
                icon = ResultContentIcon.ERROR,
                titleText = localizationProvider.getString(R.string.scoring_resolution_request_error_title),
                descriptionText = if (statusScoring.needsConfirmation == true) localizationProvider.getString(R.string.scoring_resolution_request_error_need_confirmation_description) else localizationProvider.getString(
                    R.string.scoring_resolution_request_error_description
                ),
                actionButtonText = localizationProvider.getString(R.string.scoring_resolution_request_error_button_text),
                actionButtonType = ResultButtonAction.PAYMENT,
                positiveActionType = ResultButtonAction.PAYMENT,
            )
        )
    )
}
