package ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultNewArgs
import ru.zenrolio.scoring.impl.R

/**
 * The approved result has no description. Its main button binds a card, and the positive action
 * leads to payment.
 */
internal fun BindCardViewModel.showApprovedResult() {
    navigationDelegate.pushScreen(
        AppScreen.ResultNew(
            ResultNewArgs(
                resultContentIcon = ResultContentIcon.APPROVED,
                title = localizationProvider.getString(R.string.scoring_approved_title),
                description = null,
                buttonText = localizationProvider.getString(R.string.scoring_approved_button_title),
                buttonAction = ResultButtonAction.BIND_CARD,
                closeButtonAction = ResultButtonAction.PAYMENT,
            )
        )
    )
}
