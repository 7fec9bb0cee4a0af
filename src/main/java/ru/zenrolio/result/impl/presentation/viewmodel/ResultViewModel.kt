/*
 * Turns a result screen's button action into navigation or into events the screen observes. The
 * screen calls performButtonAction with a ResultButtonAction. Most branches push onto or replace
 * the navigation stack through NavigationDelegate. Some launch IO coroutines that read metrics
 * flags or config. BACK_WITH_RESULT, BACK_WITH_REFRESH and BIND_CARD_DENY_WARNING only emit
 * through the LiveDataCreator fields. resultArgs, if set beforehand, changes what WEB_VIEW,
 * SUBSCRIPTION_DETAILS and SCANNED_URL_LOADING do.
 */
package ru.zenrolio.result.impl.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.navigation.core.WebViewArgs
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.promo.api.PromoArgs
import ru.zenrolio.promo.api.PromoBackButtonAction
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultButtonStyle
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.result.api.WarningArgs
import ru.zenrolio.result.impl.R
import ru.zenrolio.result.impl.presentation.model.ResultScreenData
import ru.zenrolio.scan.api.ScanLoadingArgs
import ru.zenrolio.schedule.api.ScheduleObject
import ru.zenrolio.scoring.api.BindCardArgs
import ru.zenrolio.scoring.api.BindCardMode
import ru.zenrolio.scoring.api.ScoringStartPageArgs
import ru.zenrolio.scoring.forms.api.ScoringFormsArgs
import ru.zenrolio.subscriptions.api.SubscriptionDetailsArgs

/**
 * Besides resultArgs, its only state is the four LiveDataCreator channels below; navigation and
 * logger are public, the other dependencies private.
 */
internal class ResultViewModel(
    val navigation: NavigationDelegate,
    private val localization: LocalizationProvider,
    private val config: ConfigProvider,
    private val orders: OrdersProvider,
    private val dispatchers: DispatchersContainer,
    val logger: PartialLogger,
    private val metrics: MetricsWrapperProvider,
    private val resources: ResourcesProvider,
) : ViewModel() {

    /**
     * Emits Unit, carrying no data, and only from BACK_WITH_REFRESH.
     */
    val refreshSignal = LiveDataCreator<Unit>(MutableLiveData())

    /**
     * Carries the isSecondaryButtonClicked flag from BACK_WITH_RESULT: true when the secondary
     * button was the one pressed.
     */
    val progressState = LiveDataCreator<Boolean>(MutableLiveData())

    val pendingState = LiveDataCreator<ResultScreenData>(MutableLiveData())

    /**
     * Carries the dialog arguments built by BIND_CARD_DENY_WARNING; the screen is expected to show
     * them.
     */
    val warningEvent = LiveDataCreator<WarningArgs>(MutableLiveData())

    /**
     * Read by WEB_VIEW, SUBSCRIPTION_DETAILS and SCANNED_URL_LOADING. When null, WEB_VIEW does
     * nothing, SUBSCRIPTION_DETAILS falls back to PAYMENT, and SCANNED_URL_LOADING reopens the
     * scanner.
     */
    var resultArgs: ResultArgs? = null

    /**
     * isSecondaryButtonClicked is used only by BACK_WITH_RESULT. Every branch navigates
     * synchronously on the calling thread, except WEB_VIEW_HALVA, which navigates after a config
     * read on the IO dispatcher.
     */
    fun performButtonAction(isSecondaryButtonClicked: Boolean, buttonAction: ResultButtonAction) {
        when(buttonAction) {
            ResultButtonAction.BACK -> {
                // Drops every screen above the root of the current stack.
                navigation.popToRoot()
            }
            ResultButtonAction.ORDERS -> {
                // The orders provider is asked to refresh before the Orders tab replaces the whole
                // stack as the new root.
                orders.refresh()
                navigation.newRootScreen(AppScreen.BottomNavigation.forTab(Tab.ORDERS))
            }
            ResultButtonAction.PAYMENT -> {
                navigation.newRootScreen(AppScreen.BottomNavigation.forTab(Tab.PAYMENTS))
            }
            ResultButtonAction.PROMO -> {
                // Pushes promo on top of the current stack, so back from promo returns here;
                // PAYMENTS tells promo where its own back button leads.
                navigation.navigateTo(
                    AppScreen.Promo(
                        PromoArgs(
                            backButtonAction = PromoBackButtonAction.PAYMENTS
                        )
                    )
                )
            }
            ResultButtonAction.ESIA -> {
                // Replaces the stack with the payments tab and then the start page, so back from
                // the start page lands on payments.
                navigation.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.ActivatePartialPaymentStartPage(ScoringStartPageArgs.createBack())
                )
            }
            ResultButtonAction.SCORING_FORMS -> {
                // Same chain as ESIA with the scoring forms on top, giving a back path of forms,
                // start page, payments.
                navigation.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.ActivatePartialPaymentStartPage(ScoringStartPageArgs.createBack()),
                    AppScreen.ScoringForms(ScoringFormsArgs())
                )
            }
            ResultButtonAction.BIND_CARD -> {
                // The flag is requested in the background and its value is discarded; the
                // navigation below does not wait for it.
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    metrics.getFlag(resources.getString(R.string.result_metrics_bind_web), false)
                }
                navigation.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.BindCard(BindCardArgs(false, mode = BindCardMode.CREATE))
                )
            }
            ResultButtonAction.BIND_CARD_WITH_RESCORING -> {
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    metrics.getFlag(resources.getString(R.string.result_metrics_bind_web), false)
                }
                // Differs from BIND_CARD only in the second positional argument of BindCardArgs,
                // which is true here.
                navigation.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.BindCard(BindCardArgs(false, true, BindCardMode.CREATE))
                )
            }
            ResultButtonAction.BIND_CARD_DENY_WARNING -> {
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    metrics.getFlag(resources.getString(R.string.result_metrics_bind_web_deny), false)
                }
                // All four texts are resolved on the calling thread before the event is sent, so
                // the dialog receives finished strings.
                val headerText = localization.getString(R.string.result_scoring_bind_card_web_deny_header)
                val contentText = localization.getString(R.string.result_scoring_bind_card_web_deny_content)
                val confirmBtnText = localization.getString(R.string.result_scoring_bind_card_web_deny_button)
                val denyBtnText = localization.getString(R.string.result_scoring_bind_card_warning_deny)
                val warningArgs = WarningArgs(
                    headerText = headerText,
                    contentText = contentText,
                    buttonText = confirmBtnText,
                    secondaryButtonText = denyBtnText,
                    onSecondaryButtonClick = {
                        viewModelScope.launch(dispatchers.ioDispatcher) {
                            // Runs only if the dialog invokes onSecondaryButtonClick, reporting a
                            // separate metrics key from the one used when the dialog opens.
                            metrics.getFlag(resources.getString(R.string.result_metrics_bind_web_deny_full), false)
                        }
                    }
                )
                // Nothing is navigated here; the screen decides how to present the warning.
                warningEvent.sendEvent(warningArgs)
            }
            ResultButtonAction.RESULT_SUCCESS_SCORING -> {
                // This local shadows the resultArgs property, which stays unchanged. On the new
                // screen, both the secondary button and back lead to BIND_CARD_DENY_WARNING, so
                // leaving without binding opens the warning dialog.
                val resultArgs = ResultArgs(
                    resultColor = ResultColor.BLUE,
                    resultContentIcon = ResultContentIcon.SCORING,
                    headerText = localization.getString(R.string.result_scoring_bind_card_web),
                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                    contentText = localization.getString(R.string.result_scoring_bind_card_web_result),
                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                    buttonText = localization.getString(R.string.result_scoring_bind_card),
                    buttonStyle = ResultButtonStyle.PURPLE,
                    buttonAction = ResultButtonAction.BIND_CARD,
                    secondaryButtonText = localization.getString(R.string.result_scoring_bind_card_deny),
                    secondaryButtonStyle = ResultButtonStyle.TRANSPARENT,
                    secondaryButtonAction = ResultButtonAction.BIND_CARD_DENY_WARNING,
                    backButtonAction = ResultButtonAction.BIND_CARD_DENY_WARNING
                )
                // Pushes a new result screen on top of this one rather than replacing the stack.
                navigation.navigateTo(
                    AppScreen.Result(resultArgs)
                )
            }
            ResultButtonAction.WEB_VIEW_HALVA -> {
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    // The config read runs on the IO dispatcher, and navigation is switched back
                    // to the main dispatcher before it is called.
                    val halvaUrl = config.getConfigValue(R.string.config_halva_payments_url)
                    withContext(dispatchers.mainDispatcher) {
                        navigation.navigateTo(AppScreen.WebView(WebViewArgs(url = halvaUrl, null)))
                    }
                }
            }
            ResultButtonAction.WEB_VIEW -> {
                // The elvis return exits the whole method, so a missing urlForNextStep leaves the
                // stack untouched.
                val urlForNextStep = resultArgs?.urlForNextStep ?: return
                navigation.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.WebView(WebViewArgs(url = urlForNextStep, null))
                )
            }
            ResultButtonAction.SUBSCRIPTIONS_LIST -> {
                navigation.navigateTo(AppScreen.SubscriptionList())
            }
            ResultButtonAction.BACK_WITH_RESULT -> {
                // The flag is passed through as is: pressing the primary button sends false,
                // pressing the secondary one sends true.
                progressState.sendEvent(isSecondaryButtonClicked)
            }
            ResultButtonAction.BACK_WITH_REFRESH -> {
                refreshSignal.sendEvent(Unit)
            }
            ResultButtonAction.SUBSCRIPTION_DETAILS -> {
                // rootFragment is taken from the current resultArgs' back action, or PAYMENT when
                // resultArgs or its backButtonAction is null.
                navigation.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.SubscriptionDetails(
                        SubscriptionDetailsArgs(
                            rootFragment = resultArgs?.backButtonAction ?: ResultButtonAction.PAYMENT
                        )
                    )
                )
            }
            ResultButtonAction.QR_PAYMENT_SCAN -> {
                // Rebuilds the stack as the payments tab with the scanner on top.
                navigation.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.Scan()
                )
            }

            ResultButtonAction.SCANNED_URL_LOADING -> {
                // A non-null url is passed as qrLink to the loading screen, which is pushed onto
                // the current stack.
                val urlForNextStep = resultArgs?.urlForNextStep
                if (urlForNextStep != null) {
                    navigation.navigateTo(
                        AppScreen.ScanLoading(ScanLoadingArgs(
                            qrLink = urlForNextStep,
                            false
                        ))
                    )
                } else {
                    // Without a scanned url the scanner is opened again
                    navigation.newRootChain(
                        AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                        AppScreen.Scan()
                    )
                }
            }

            ResultButtonAction.BACK_TO_SCHEDULE -> {
                // Mutates the shared ScheduleObject before navigating, so the schedule sees
                // needUpdatePaymentId = true. If scheduleArgs was null, copy is skipped, it stays
                // null, and nothing is navigated.
                ScheduleObject.scheduleArgs = ScheduleObject.scheduleArgs?.copy(
                    needUpdatePaymentId = true
                )
                val args = ScheduleObject.scheduleArgs
                if (args != null) {
                    navigation.navigateTo(AppScreen.Schedule(args))
                }
            }
            ResultButtonAction.MERCHANT -> {
                // Replaces the whole stack with the Merchants tab.
                navigation.newRootScreen(
                    AppScreen.BottomNavigation.forTab(Tab.MERCHANTS)
                )
            }
        }
    }
}

// Index of the view's button style for the given result button style
internal fun ResultButtonStyle.toStyleId(): Int = when(this) {
    // Used as an expression with no else branch, so a new ResultButtonStyle constant stops
    // compilation until it is given an index here.
    ResultButtonStyle.BLUE -> 0
    ResultButtonStyle.LIGHT_BLUE -> 1
    ResultButtonStyle.TRANSPARENT -> 4
    ResultButtonStyle.PURPLE -> 6
    ResultButtonStyle.LIGHT_PURPLE -> 7
}

/**
 * Every branch yields Unit, so a call has no run-time effect. Being an expression-bodied when
 * without else, it compiles only while it lists every ResultButtonStyle constant.
 */
internal fun ResultButtonStyle.checkButtonStyle(): Unit = when(this) {
    ResultButtonStyle.BLUE -> Unit
    ResultButtonStyle.LIGHT_BLUE -> Unit
    ResultButtonStyle.TRANSPARENT -> Unit
    ResultButtonStyle.PURPLE -> Unit
    ResultButtonStyle.LIGHT_PURPLE -> Unit
}
