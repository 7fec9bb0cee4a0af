/*
 * Turns an intercepted web-view outcome into app navigation, using the intercept type and, on the
 * success path, the intercepted URI. navigateByUri handles a URL caught on its way back to the
 * app. navigateByType navigates from the type alone and treats null as a fallback. navigateByText
 * handles a failure: it logs the page text and pushes a red error result screen. Each method
 * issues commands to navigationDelegate. They read user-facing strings from localizationProvider
 * or resourcesProvider and keep no state between calls, so the methods can be called in any order.
 */
package ru.zenrolio.screens.viewmodel

import android.net.Uri
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.InterceptTypeBindCard
import ru.zenrolio.navigation.core.InterceptTypeChangeCard
import ru.zenrolio.navigation.core.InterceptTypeScoring
import ru.zenrolio.navigation.core.InterceptTypeSubscriptionDetails
import ru.zenrolio.navigation.core.InterceptTypeSubscriptionPay
import ru.zenrolio.navigation.core.InterceptTypeSubscriptionPayChangeCard
import ru.zenrolio.navigation.core.InterceptUrlType
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultButtonStyle
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.scoring.api.BindCardArgs
import ru.zenrolio.scoring.api.BindCardMode
import ru.zenrolio.scoring.api.ScoringCheckCodeArgs
import ru.zenrolio.scoring.api.ScoringStartPageArgs
import ru.zenrolio.subscriptions.api.SubscriptionDetailsArgs
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs

/**
 * Serves two purposes: it is the tag of the tagged log when the scoring code is missing, and it is
 * the text prefix of the error logged by navigateByText.
 */
private const val ERROR_NAVIGATION_ERROR = "Chasti_WebView"

/**
 * Implements PartialLogger itself by forwarding to the injected logger, so the branches below can
 * call logTagged and logError unqualified.
 */
class NavigationByUrlSelectorImpl(
    private val navigationDelegate: NavigationDelegate,
    private val localizationProvider: LocalizationProvider,
    private val resourcesProvider: ResourcesProvider,
    private val logger: PartialLogger
) : NavigationByUrlSelector, PartialLogger {

    /**
     * A type that matches none of the branches produces no navigation at all. The branches that
     * use newRootChain replace the whole back stack with the listed screens, first screen at the
     * bottom. The BindCard branches use navigateTo, which pushes onto the current stack.
     */
    override fun navigateByUri(url: Uri, interceptUrlType: InterceptUrlType) {
        when (interceptUrlType) {
            is InterceptTypeScoring -> {
                // Returns null only when the parameter is absent. For example, if
                // codeQueryParamName is "code", a URL ending in "?code=abc" yields "abc".
                val codeParameter = url.getQueryParameter(interceptUrlType.codeQueryParamName)
                // A parameter that is present but empty, as in "?code=", gives "" rather than
                // null, so it still navigates with an empty code.
                if (codeParameter != null) {
                    navigationDelegate.navigateTo(
                        AppScreen.ScoringCheckCode(
                            ScoringCheckCodeArgs(codeParameter)
                        )
                    )
                } else {
                    // With no code, nothing is navigated and the user stays on the current screen;
                    // only this tagged log records the case.
                    logTagged(
                        ERROR_NAVIGATION_ERROR,
                        "navigation error: ${InterceptTypeScoring::class.simpleName}: authCode is null"
                    )
                }
            }

            is InterceptTypeBindCard -> {
                // Pushed on top of the current stack, in CREATE mode and with the back-URL flag
                // set.
                navigationDelegate.navigateTo(
                    AppScreen.BindCard(
                        BindCardArgs(
                            isReturnedByBackUrl = true,
                            mode = BindCardMode.CREATE
                        )
                    )
                )
            }

            is InterceptTypeChangeCard -> {
                // Same as the bind-card branch, but in CHANGE mode.
                navigationDelegate.navigateTo(
                    AppScreen.BindCard(
                        BindCardArgs(
                            isReturnedByBackUrl = true,
                            mode = BindCardMode.CHANGE
                        )
                    )
                )
            }

            is InterceptTypeSubscriptionPay -> {
                // Rebuilds the stack as the PAYMENTS tab, then subscription details, then payment
                // for interceptUrlType.id, with BindCard on top. Pressing back therefore walks
                // pay, then details, then the tab.
                navigationDelegate.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.SubscriptionDetails(
                        SubscriptionDetailsArgs(
                            rootFragment = ResultButtonAction.PAYMENT
                        )
                    ),
                    AppScreen.SubscriptionPay(SubscriptionsPayArgs(subscriptionId = interceptUrlType.id)),
                    AppScreen.BindCard(
                        BindCardArgs(
                            isReturnedByBackUrl = true,
                            mode = BindCardMode.CREATE_FROM_SUBSCRIPTIONS
                        )
                    )
                )
            }

            is InterceptTypeSubscriptionDetails -> {
                // Same rebuilt stack as the pay branch but without the payment screen, so back
                // from BindCard lands on subscription details.
                navigationDelegate.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.SubscriptionDetails(
                        SubscriptionDetailsArgs(
                            rootFragment = ResultButtonAction.PAYMENT
                        )
                    ),
                    AppScreen.BindCard(
                        BindCardArgs(
                            isReturnedByBackUrl = true,
                            mode = BindCardMode.CREATE_FROM_SUBSCRIPTIONS_DETAILS
                        )
                    )
                )
            }

            is InterceptTypeSubscriptionPayChangeCard -> {
                // Identical chain to the InterceptTypeSubscriptionPay branch; only the BindCard
                // mode differs (CHANGE_FROM_SUBSCRIPTIONS).
                navigationDelegate.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.SubscriptionDetails(
                        SubscriptionDetailsArgs(
                            rootFragment = ResultButtonAction.PAYMENT
                        )
                    ),
                    AppScreen.SubscriptionPay(SubscriptionsPayArgs(subscriptionId = interceptUrlType.id)),
                    AppScreen.BindCard(
                        BindCardArgs(
                            isReturnedByBackUrl = true,
                            mode = BindCardMode.CHANGE_FROM_SUBSCRIPTIONS
                        )
                    )
                )
            }
        }
    }

    /**
     * Unlike navigateByUri, no branch here opens the BindCard screen. A null type, or any type not
     * listed, falls to popToRoot.
     */
    override fun navigateByType(type: InterceptUrlType?) {
        when (type) {
            is InterceptTypeScoring -> {
                // Resets the stack to the PAYMENTS tab with the scoring start page on top, built
                // from createBack().
                navigationDelegate.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.ActivatePartialPaymentStartPage(
                        ScoringStartPageArgs.createBack()
                    )
                )
            }

            is InterceptTypeBindCard -> {
                // Builds a blue scoring prompt. The primary button leads to BIND_CARD. The
                // secondary button and the back press both map to BIND_CARD_DENY_WARNING, so
                // cancelling and going back behave the same.
                val result = ResultArgs(
                    resultColor = ResultColor.BLUE,
                    resultContentIcon = ResultContentIcon.SCORING,
                    headerText = localizationProvider.getString(R.string.bind_card_scoring_header_text),
                    contentText = localizationProvider.getString(R.string.bind_card_scoring_content_text),
                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                    buttonText = localizationProvider.getString(R.string.bind_card_scoring_apply_btn),
                    buttonStyle = ResultButtonStyle.PURPLE,
                    buttonAction = ResultButtonAction.BIND_CARD,
                    secondaryButtonText = localizationProvider.getString(R.string.bind_card_scoring_cancel_btn),
                    secondaryButtonStyle = ResultButtonStyle.TRANSPARENT,
                    secondaryButtonAction = ResultButtonAction.BIND_CARD_DENY_WARNING,
                    backButtonAction = ResultButtonAction.BIND_CARD_DENY_WARNING
                )
                // Clears the stack to the PAYMENTS tab with the prompt on top, so backing out of
                // the prompt reaches the tab rather than the web view.
                navigationDelegate.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.Result(result)
                )
            }

            is InterceptTypeChangeCard -> {
                // Only the PAYMENTS tab remains, and every other screen is dropped.
                navigationDelegate.newRootScreen(AppScreen.BottomNavigation.forTab(Tab.PAYMENTS))
            }

            is InterceptTypeSubscriptionPay -> {
                // Same chain as the pay branch of navigateByUri minus BindCard, so the payment
                // screen for type.id ends up on top.
                navigationDelegate.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.SubscriptionDetails(
                        SubscriptionDetailsArgs(
                            rootFragment = ResultButtonAction.PAYMENT
                        )
                    ),
                    AppScreen.SubscriptionPay(SubscriptionsPayArgs(subscriptionId = type.id))
                )
            }

            is InterceptTypeSubscriptionPayChangeCard -> {
                // Uses backTo with only the payment screen. The PAYMENTS tab and details
                // screens are not opened, unlike the InterceptTypeSubscriptionPay branch.
                navigationDelegate.backTo(
                    AppScreen.SubscriptionPay(SubscriptionsPayArgs(subscriptionId = type.id))
                )
            }

            is InterceptTypeSubscriptionDetails -> {
                // Leaves subscription details on top of the PAYMENTS tab.
                navigationDelegate.newRootChain(
                    AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
                    AppScreen.SubscriptionDetails(
                        SubscriptionDetailsArgs(
                            rootFragment = ResultButtonAction.PAYMENT
                        )
                    )
                )
            }

            else -> navigationDelegate.popToRoot()
        }
    }

    /**
     * Always logs the page text first, then pushes an error result screen onto the current stack.
     * Header and content strings come from localizationProvider in the scoring and bind-card
     * branches; button texts and the fallback header come from resourcesProvider.
     */
    override fun navigateByText(type: InterceptUrlType?, webViewText: CharSequence) {
        // The tag constant becomes part of the message text here, not a log tag.
        logError("$ERROR_NAVIGATION_ERROR: error description: '$webViewText'")
        // Scoring and bind-card errors both send the primary button and back press to ESIA. Any
        // other type, including null and every subscription type, gets the generic failure screen:
        // empty content text, with both actions set to PAYMENT.
        when (type) {
            is InterceptTypeScoring -> navigationDelegate.navigateTo(
                AppScreen.Result(
                    args = ResultArgs(
                        resultColor = ResultColor.RED,
                        resultContentIcon = ResultContentIcon.ERROR,
                        headerText = localizationProvider.getString(R.string.scoring_subtitle_header_failure),
                        contentText = localizationProvider.getString(R.string.scoring_subtitle_content_failure),
                        headerTextStyle = ResultTextStyle.LARGE_CENTER,
                        contentTextStyle = ResultTextStyle.SMALL_CENTER,
                        buttonText = resourcesProvider.getString(R.string.scoring_btn_return),
                        buttonAction = ResultButtonAction.ESIA,
                        backButtonAction = ResultButtonAction.ESIA
                    )
                )
            )

            is InterceptTypeBindCard -> navigationDelegate.navigateTo(
                AppScreen.Result(
                    args = ResultArgs(
                        resultColor = ResultColor.RED,
                        resultContentIcon = ResultContentIcon.ERROR,
                        headerText = localizationProvider.getString(R.string.bind_card_scoring_failure_header_text),
                        contentText = localizationProvider.getString(R.string.bind_card_scoring_failure_content_text),
                        headerTextStyle = ResultTextStyle.LARGE_CENTER,
                        contentTextStyle = ResultTextStyle.SMALL_CENTER,
                        buttonText = resourcesProvider.getString(R.string.bind_card_scoring_failure_btn_return),
                        buttonAction = ResultButtonAction.ESIA,
                        backButtonAction = ResultButtonAction.ESIA
                    )
                )
            )

            else -> navigationDelegate.navigateTo(
                AppScreen.Result(
                    args = ResultArgs(
                        resultColor = ResultColor.RED,
                        resultContentIcon = ResultContentIcon.ERROR,
                        headerText = resourcesProvider.getString(R.string.subscription_failure_header_text),
                        contentText = "",
                        headerTextStyle = ResultTextStyle.LARGE_CENTER,
                        contentTextStyle = ResultTextStyle.SMALL_CENTER,
                        buttonText = resourcesProvider.getString(R.string.subscription_failure_btn_return),
                        buttonAction = ResultButtonAction.PAYMENT,
                        backButtonAction = ResultButtonAction.PAYMENT
                    )
                )
            )
        }
    }

    /**
     * Delegates to the injected logger unchanged.
     */
    override fun logTagged(tag: String, message: String) {
        logger.logTagged(tag, message)
    }

    /**
     * Delegates to the injected logger unchanged.
     */
    override fun logError(message: String) {
        logger.logError(message)
    }
}
