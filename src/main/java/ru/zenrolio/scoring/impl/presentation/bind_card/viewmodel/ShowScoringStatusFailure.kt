/*
 * Builds a red error result screen from the localized scoring-load-failure title, text and button
 * label, then navigates to it through the navigation delegate.
 */
package ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel

import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.scoring.impl.R

internal fun BindCardViewModel.showScoringStatusFailure(e: Throwable) {
    // The primary button action leads back to binding a card. The secondary action is
    // RESULT_SUCCESS_SCORING. Header and content text are centered, with a large header and small
    // content.
    val args = ResultArgs(
        resultColor = ResultColor.RED,
        resultContentIcon = ResultContentIcon.ERROR,
        headerText = localizationProvider.getString(R.string.scoring_load_exception_title),
        contentText = localizationProvider.getString(R.string.scoring_load_exception_text),
        headerTextStyle = ResultTextStyle.LARGE_CENTER,
        contentTextStyle = ResultTextStyle.SMALL_CENTER,
        buttonText = localizationProvider.getString(R.string.scoring_load_exception_button),
        buttonAction = ResultButtonAction.BIND_CARD,
        secondaryButtonAction = ResultButtonAction.RESULT_SUCCESS_SCORING,
    )
    navigationDelegate.navigateTo(AppScreen.Result(args = args))
}
