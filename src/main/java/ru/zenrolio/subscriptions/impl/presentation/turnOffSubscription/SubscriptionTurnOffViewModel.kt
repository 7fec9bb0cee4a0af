package ru.zenrolio.subscriptions.impl.presentation.turnOffSubscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.subscriptions.api.SubscriptionTurnOffArgs
import ru.zenrolio.subscriptions.api.model.ButtonAction
import ru.zenrolio.subscriptions.api.model.ChangeActionBySubscriptionModel
import ru.zenrolio.subscriptions.impl.R
import ru.zenrolio.subscriptions.impl.domain.SubscriptionsPayInteractor
import ru.zenrolio.ui.views.buttons.ButtonView

/**
 * Screen logic for turning off a subscription. onUiReady loads the banner's end date into
 * screenData. The turn-off button sends the CANCEL action to the repository and then opens a
 * Result screen, and back or cancel leave the screen. Repository calls run on the IO dispatcher,
 * and every LiveData write is switched back to the main dispatcher.
 */
class SubscriptionTurnOffViewModel(
    private val dispatchers: DispatchersContainer,
    private val localizationProvider: LocalizationProvider,
    private val metricsWrapperProvider: MetricsWrapperProvider,
    private val navigationDelegate: NavigationDelegate,
    private val resourcesProvider: ResourcesProvider,
    private val interactor: SubscriptionsPayInteractor
) : ViewModel() {

    /**
     * Set by setTurnOffArgs. Its subscriptionId goes to the repository and its rootFragment
     * becomes the back action of every Result screen. It stays null if setTurnOffArgs is never
     * called.
     */
    private var turnOffArgs: SubscriptionTurnOffArgs? = null
    /**
     * Filled by onLoadData with the same header and buttons on success and on failure; only
     * contentText differs between the two.
     */
    val screenData = LiveDataCreator(MutableLiveData<SubscriptionTurnOffScreenData>())
    /**
     * Set to true only by onTurnOffBtnClick. Each load or turn-off outcome sets it back to false
     * on the main dispatcher.
     */
    val loading = LiveDataCreator(MutableLiveData<Boolean>())

    /**
     * Must run before the turn-off button is used, otherwise the request and the Result screens
     * see null args.
     */
    fun setTurnOffArgs(args: SubscriptionTurnOffArgs?) {
        this.turnOffArgs = args
    }

    fun onUiReady() {
        onLoadData()
    }

    fun onBackPressed() {
        onBack()
    }

    /**
     * Cancel and system back share onBack, so both report the cancel metric and navigate back the
     * same way.
     */
    fun onBtnCancelClick() {
        onBack()
    }

    /**
     * The loading flag is raised here, before the coroutine starts, and stays on until one of the
     * outcome branches in onTurnOffSubscription clears it.
     */
    fun onTurnOffBtnClick() {
        loading.sendEvent(true)
        onTurnOffSubscription()
    }

    // Without a model a generic error text is shown; with one, its own messages
    private fun showResult(model: ChangeActionBySubscriptionModel?) {
        // The secondary button leaves with BACK_WITH_RESULT and the main button with
        // BACK_WITH_REFRESH, while the back button goes to the rootFragment from the args, or null
        // when no args were set.
        val resultScreen = AppScreen.Result(
            ResultArgs(
                resultColor = ResultColor.RED,
                resultContentIcon = ResultContentIcon.ERROR,
                headerText = model?.message ?: localizationProvider.getString(R.string.error_is_happened),
                contentText = if (model == null) {
                    localizationProvider.getString(R.string.error_try_later_text)
                } else {
                    // A model without a secondaryMessage gives empty content text rather than the
                    // generic try-later hint.
                    model.secondaryMessage ?: ""
                },
                headerTextStyle = ResultTextStyle.LARGE_CENTER,
                contentTextStyle = ResultTextStyle.SMALL_CENTER,
                secondaryButtonText = resourcesProvider.getString(R.string.think),
                secondaryButtonAction = ResultButtonAction.BACK_WITH_RESULT,
                buttonText = resourcesProvider.getString(R.string.try_again),
                buttonAction = ResultButtonAction.BACK_WITH_REFRESH,
                backButtonAction = turnOffArgs?.rootFragment,
            )
        )
        navigationDelegate.navigateTo(resultScreen)
    }

    fun onBack() {
        // The metric runs on the IO dispatcher and is not awaited, so back and cancel close the
        // screen at once.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            sendMetricCancelUnsubscribe()
        }
        navigationDelegate.back()
    }

    fun onLoadData() {
        // Errors never propagate from here: runCatching wraps the repository call in a Result, and
        // both outcomes write to LiveData only after switching to the main dispatcher.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            // Only endDate is used. It is appended as is after the localized prefix and a space,
            // so the content reads as the prefix followed by the date text.
            runCatching { interactor.repository.getBanner().endDate }
                .onSuccess { endDate ->
                    withContext(dispatchers.mainDispatcher) {
                        loading.sendEvent(false)
                        screenData.setValue(
                            SubscriptionTurnOffScreenData(
                                headerText = resourcesProvider.getString(R.string.subscription),
                                contentText = "${localizationProvider.getString(R.string.will_be_active_for)} $endDate",
                                mainButtonData = ButtonView.Data(
                                    buttonText = resourcesProvider.getString(R.string.cancel),
                                    color = ButtonView.SOLID_BLACK,
                                    size = 3
                                ),
                                secondaryButtonData = ButtonView.Data(
                                    buttonText = resourcesProvider.getString(R.string.turn_off_subscription),
                                    color = ButtonView.SOLID_PURPLE,
                                    size = 3
                                )
                            )
                        )
                    }
                }
                .openPinCodeOnUnauthorized(navigationDelegate)
                .onFailure {
                    // The failure passes through openPinCodeOnUnauthorized first. The same layout
                    // is then shown with empty content text, so both buttons still work without a
                    // date.
                    withContext(dispatchers.mainDispatcher) {
                        loading.sendEvent(false)
                        screenData.setValue(
                            SubscriptionTurnOffScreenData(
                                headerText = resourcesProvider.getString(R.string.subscription),
                                contentText = "",
                                mainButtonData = ButtonView.Data(
                                    buttonText = resourcesProvider.getString(R.string.cancel),
                                    color = ButtonView.SOLID_BLACK,
                                    size = 3
                                ),
                                secondaryButtonData = ButtonView.Data(
                                    buttonText = resourcesProvider.getString(R.string.turn_off_subscription),
                                    color = ButtonView.SOLID_PURPLE,
                                    size = 3
                                )
                            )
                        )
                    }
                }
        }
    }

    fun onTurnOffSubscription() {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            // The metric call launches its own coroutine, so the repository request does not wait
            // for it.
            sendMetricUnsubscribe()
            runCatching {
                // Because the safe call yields a nullable value whose toString is called, null
                // turnOffArgs sends the text "null" as the id.
                interactor.repository.changeSubscriptionAction(
                    turnOffArgs?.subscriptionId.toString(),
                    ButtonAction.CANCEL.stringValue
                )
            }
                .onSuccess { result ->
                    withContext(dispatchers.mainDispatcher) {
                        loading.sendEvent(false)
                        // Comparing with true treats a null result, a null isError and isError
                        // false alike. All three take this branch with the not_discontinued
                        // header, and only isError true goes to showResult.
                        if (true != result?.isError) {
                            val resultScreen = AppScreen.Result(
                                ResultArgs(
                                    resultColor = ResultColor.RED,
                                    resultContentIcon = ResultContentIcon.ERROR,
                                    headerText = resourcesProvider.getString(R.string.not_discontinued),
                                    contentText = result?.secondaryMessage ?: "",
                                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                                    buttonText = resourcesProvider.getString(R.string.common_presentation_got_it),
                                    secondaryButtonText = resourcesProvider.getString(R.string.reattempt),
                                    secondaryButtonAction = ResultButtonAction.SUBSCRIPTION_DETAILS,
                                    backButtonAction = turnOffArgs?.rootFragment,
                                )
                            )
                            navigationDelegate.navigateTo(resultScreen)
                        } else {
                            // Here the result is non-null, since isError was true, so showResult
                            // uses the model's own message and secondaryMessage.
                            showResult(result)
                        }
                    }
                }
                .openPinCodeOnUnauthorized(navigationDelegate)
                .onFailure {
                    withContext(dispatchers.mainDispatcher) {
                        loading.sendEvent(false)
                        // A thrown error gives no model, so showResult falls back to the generic
                        // localized error header and try-later text.
                        showResult(null)
                    }
                }
        }
    }

    /**
     * Calls getFlag with the turn-off metric key and a default of false in a separate IO
     * coroutine; the returned value is not used.
     */
    private fun sendMetricUnsubscribe() {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            metricsWrapperProvider.getFlag(
                resourcesProvider.getString(R.string.metrics_subscriptions_turn_off_subscription),
                false
            )
        }
    }

    /**
     * Follows the same pattern as sendMetricUnsubscribe with the cancel key. The nested launch
     * means onBack's outer coroutine finishes at once.
     */
    private fun sendMetricCancelUnsubscribe() {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            metricsWrapperProvider.getFlag(
                resourcesProvider.getString(R.string.metrics_subscriptions_turn_off_subscription_cancel),
                false
            )
        }
    }
}
