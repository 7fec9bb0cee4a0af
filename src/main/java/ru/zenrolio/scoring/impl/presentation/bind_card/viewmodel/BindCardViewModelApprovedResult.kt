package ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultNewArgs
import ru.zenrolio.scoring.impl.R

/**
 * The approved result has no description. The card is bound by now (scoring is decided only with
 * a bound card), so both its buttons lead to payment.
 */
internal fun BindCardViewModel.showApprovedResult() {
    navigationDelegate.navigateTo(
        AppScreen.ResultNew(
            ResultNewArgs(
                resultContentIcon = ResultContentIcon.APPROVED,
                title = localizationProvider.getString(R.string.scoring_approved_title),
                description = null,
                buttonText = localizationProvider.getString(R.string.scoring_approved_button_title),
                buttonAction = ResultButtonAction.PAYMENT,
                closeButtonAction = ResultButtonAction.PAYMENT,
            )
        )
    )
}
