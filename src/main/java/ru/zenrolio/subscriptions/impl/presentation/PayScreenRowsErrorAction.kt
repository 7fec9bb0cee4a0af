package ru.zenrolio.subscriptions.impl.presentation

import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle

/**
 * Показывает ошибку загрузки экрана оплаты.
 * 
 * Отображается когда не удалось загрузить данные экрана оплаты.
 * 
 * @param viewModel ViewModel для доступа к навигации и ресурсам
 * @param error Ошибка, произошедшая при загрузке
 */
internal class PayScreenRowsErrorAction(
    private val viewModel: SubscriptionsPayViewModel,
    private val error: Throwable,
) {

    /**
     * Отображает экран ошибки загрузки.
     */
    suspend fun show() {
        // The loading indicator is cleared before navigation so it does not stay visible under the
        // error screen. LiveData.setValue must be called on the main thread; the screen reads it as an event.
        viewModel.loadingLiveData.sendEvent(false)
        // The generic error title is always used. A null exception message becomes an empty body
        // text.
        viewModel.navigationDelegate.navigateTo(
            AppScreen.Result(
                ResultArgs(
                    resultColor = ResultColor.RED,
                    resultContentIcon = ResultContentIcon.ERROR,
                    headerText = viewModel.resourcesProvider.getString(R.string.error_default),
                    contentText = error.message ?: "",
                    buttonText = viewModel.resourcesProvider.getString(R.string.subscriptions_pay_description),
                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                )
            )
        )
    }
}
