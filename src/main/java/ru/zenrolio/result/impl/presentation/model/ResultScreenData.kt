/*
 * Immutable state that the result screen renders, grouping ResultView data and colour with header
 * and content texts.
 */
package ru.zenrolio.result.impl.presentation.model

import ru.zenrolio.result.api.ResultAdditionalItem
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.ui.views.ResultView
import ru.zenrolio.ui.views.buttons.ButtonView

/**
 * Header and content each carry their own ResultTextStyle and their own preceding
 * ResultAdditionalItem list. mainButtonData is always required, while secondaryButtonData is null
 * when no second button is shown.
 */
data class ResultScreenData(
    val resultColor: ResultColor,
    val resultViewData: ResultView.Data,
    val beforeHeaderData: List<ResultAdditionalItem>,
    val headerText: String,
    val beforeContentData: List<ResultAdditionalItem>,
    val contentText: String,
    val headerTextStyle: ResultTextStyle,
    val contentTextStyle: ResultTextStyle,
    val additionalItems: List<ResultAdditionalItem>,
    val mainButtonData: ButtonView.Data,
    val secondaryButtonData: ButtonView.Data?
) {

}
