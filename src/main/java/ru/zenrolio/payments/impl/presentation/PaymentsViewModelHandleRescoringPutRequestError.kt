/*
 * Reports a failed rescoring PUT request by navigating to the result screen in its error state,
 * with caller-chosen title and button strings and the exception message as the description.
 */
package ru.zenrolio.payments.impl.presentation

import androidx.annotation.StringRes
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultNewArgs

/**
 * Обработчик ошибки PUT-запроса перескоринга — открывает экран результата
 * с ошибкой и текстом исключения.
 */
internal fun PaymentsViewModel.handleRescoringPutRequestError(
    @StringRes titleHeaderLocale: Int,
    e: Throwable,
    @StringRes buttonTextLocale: Int,
) {
    // A Throwable without a message leaves the description null; the main and close buttons both
    // carry the PAYMENT action.
    val resultContainer = ResultNewArgs(
        resultContentIcon = ResultContentIcon.ERROR,
        title = localizationProvider.getString(titleHeaderLocale),
        description = e.message,
        buttonText = localizationProvider.getString(buttonTextLocale),
        buttonAction = ResultButtonAction.PAYMENT,
        closeButtonAction = ResultButtonAction.PAYMENT,
    )
    navigationDelegate.navigateTo(AppScreen.ResultNew(resultContainer))
}
