/*
 * Sends a subscription action change through the interactor and turns the outcome into UI. An
 * error result or a thrown exception clears the loading flags and shows the subscription result. A
 * clean result opens a success result screen. Both branches switch to the main dispatcher for
 * their UI events, and the unauthorized check runs between them on every call.
 */
package ru.zenrolio.payments.impl.presentation

import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle

internal class ChangeActionBySubscriptionJob(
    private val viewModel: PaymentsViewModel,
    private val action: String
) {
    /**
     * Must be called from a coroutine; the interactor call before the withContext blocks runs on
     * the caller's dispatcher.
     */
    suspend operator fun invoke() {
        val result = runCatching {
            viewModel.interactor.subscriptionsProvider.changeActionBySubscription(
                action
            )
        }

        if (result.isSuccess) {
            withContext(viewModel.dispatchers.mainDispatcher) {
                viewModel.dataLoading.sendEvent(false)
                viewModel.screenState.sendEvent(false)
                viewModel.actionLoading.sendEvent(false)

                // A null here makes data?.isError null, which is not true, so a null result goes
                // to the success screen just like isError false.
                val data = result.getOrNull()

                if (data?.isError == true) {
                    // The action string is kept in placeholderText before the error result is
                    // shown.
                    viewModel.placeholderText = action
                    viewModel.showSubscriptionResult(data)
                } else {
                    viewModel.navigationDelegate.navigateTo(
                        AppScreen.Result(
                            args = ResultArgs(
                                resultColor = ResultColor.BLUE,
                                resultContentIcon = ResultContentIcon.ORDER,
                                headerText = viewModel.resourcesProvider.getString(R.string.subscriptions_result_success_header),
                                contentText = "",
                                headerTextStyle = ResultTextStyle.LARGE_CENTER,
                                contentTextStyle = ResultTextStyle.SMALL_CENTER,
                                buttonText = viewModel.resourcesProvider.getString(R.string.subscriptions_result_ok),
                                buttonAction = ResultButtonAction.SUBSCRIPTION_DETAILS
                            )
                        )
                    )
                }
            }
        }

        result.openPinCodeOnUnauthorized(viewModel.navigationDelegate)

        // Only a failed runCatching reaches here, so exactly one of the two withContext blocks
        // runs per call.
        if (result.exceptionOrNull() != null) {
            withContext(viewModel.dispatchers.mainDispatcher) {
                viewModel.dataLoading.sendEvent(false)
                viewModel.screenState.sendEvent(false)
                viewModel.actionLoading.sendEvent(false)
                viewModel.showSubscriptionResult(null)
            }
        }
    }
}
