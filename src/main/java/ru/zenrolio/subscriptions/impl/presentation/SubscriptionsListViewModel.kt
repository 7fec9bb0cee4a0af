/*
 * Drives a subscriptions list screen. On creation it marks the screen as loading. loadBanner then
 * fetches a banner on the IO dispatcher and turns it into a single premium row, or into the fixed
 * available-subscriptions row when the banner is not enabled or the fetch fails. Every LiveData
 * write happens after switching to the main dispatcher. The banner buttons call the companion's
 * handleButtonAction: renew and reinstate send a change request and open a result screen, while
 * payment-method change, buy and upgrade start a metrics call in the background and navigate at
 * once.
 */
package ru.zenrolio.subscriptions.impl.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.list.core.row.RowCallback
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
import ru.zenrolio.subscriptions.api.SubscriptionDetailsArgs
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs
import ru.zenrolio.subscriptions.api.model.ButtonAction
import ru.zenrolio.subscriptions.api.model.ChangeActionBySubscriptionModel
import ru.zenrolio.subscriptions.impl.data.mapper.ButtonBannerModelToDataMapper
import ru.zenrolio.subscriptions.impl.data.mapper.PromptModelToChipDataMapper
import ru.zenrolio.subscriptions.impl.domain.SubscriptionsPayInteractor
import ru.zenrolio.ui.delegates.AvailableSubscriptionsRow
import ru.zenrolio.ui.delegates.PremiumSubscriptionRow

/**
 * navigationDelegate and localizationProvider are public and the other dependencies are private.
 * The companion can still reach the private ones because it is nested in this class and is handed
 * the instance explicitly.
 */
internal class SubscriptionsListViewModel(
    val navigationDelegate: NavigationDelegate,
    private val resourcesProvider: ResourcesProvider,
    val localizationProvider: LocalizationProvider,
    private val dispatchers: DispatchersContainer,
    private val interactor: SubscriptionsPayInteractor,
    private val promptMapper: PromptModelToChipDataMapper,
    private val buttonBannerMapper: ButtonBannerModelToDataMapper,
    private val metricsWrapperProvider: MetricsWrapperProvider,
) : ViewModel() {

    /**
     * Starts with no value and is only set by loadBanner, to either the banner row or
     * initialScreenData.
     */
    val screenLiveData = LiveDataCreator(MutableLiveData<SubscriptionsScreenData>())
    /**
     * Starts false, but the init block sets it true at once, so the screen shows loading until the
     * first loadBanner finishes.
     */
    val loadingLiveData = LiveDataCreator(MutableLiveData(false))
    /**
     * Set through sendEvent. It goes true before a renew or reinstate request and false before any
     * result screen opens.
     */
    val actionLoadingLiveData = LiveDataCreator(MutableLiveData<Boolean>())

    /**
     * Built eagerly at construction and reused as the fallback screen. It holds one
     * AvailableSubscriptionsRow whose id is the hashCode of its own data.
     */
    val initialScreenData = SubscriptionsScreenData(
        rows = listOf(
            AvailableSubscriptionsRow.Data(
                text = localizationProvider.getString(hr.plait.localization.R.string.subscription_list),
                horizontalOffset = null,
                verticalOffset = null,
                marginHorizontal = null
            ).let { AvailableSubscriptionsRow(it.hashCode(), it) }
        )
    )

    /**
     * Nothing in this class starts loading here, so the owner must call refresh or loadBanner to
     * clear the flag.
     */
    init {
        loadingLiveData.setValue(true)
    }

    /**
     * Builds the red error result. With a model, the header is its message and the content is its
     * secondaryMessage or empty. With no model, both header and content come from fixed strings.
     * For example, a model with message "X" and a null secondaryMessage gives header "X" and empty
     * content. A model with a null message still falls back to the revoked title.
     */
    fun showActionResult(changeModel: ChangeActionBySubscriptionModel?) {
        val result = ResultArgs(
            resultColor = ResultColor.RED,
            resultContentIcon = ResultContentIcon.ERROR,
            headerText = changeModel?.message ?: localizationProvider.getString(hr.plait.localization.R.string.subscription_revoked_title),
            contentText = if (changeModel == null) {
                localizationProvider.getString(hr.plait.localization.R.string.result_authorize_error_secondary_text)
            } else {
                changeModel.secondaryMessage.orEmpty()
            },
            headerTextStyle = ResultTextStyle.LARGE_CENTER,
            contentTextStyle = ResultTextStyle.SMALL_CENTER,
            buttonText = resourcesProvider.getString(hr.plait.invites.api.R.string.result_button_text),
            buttonAction = ResultButtonAction.BACK_WITH_RESULT,
            secondaryButtonText = resourcesProvider.getString(hr.plait.authorization.api.R.string.result_authorize_error_button_text),
            secondaryButtonAction = ResultButtonAction.BACK,
            backButtonAction = ResultButtonAction.BACK
        )
        // The primary button returns with a result, while the secondary button and system back
        // only go back.
        navigationDelegate.navigateTo(AppScreen.Result(result))
    }

    /**
     * Reloads only the banner. loadingLiveData is not set back to true here.
     */
    fun refresh() {
        loadBanner()
    }

    fun loadBanner() {
        // The fetch and the mapping run on the IO dispatcher, and every LiveData write below is
        // wrapped in a switch to the main dispatcher.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            runCatching { interactor.repository.getBanner() }
                .onSuccess { banner ->
                    withContext(dispatchers.mainDispatcher) {
                        // The id is turned into a string once and captured by both button
                        // callbacks, so either button acts on this banner.
                        val subscriptionID = banner.id.toString()
                        val primaryButtonLink = banner.primaryButton?.url
                        val secondaryButtonLink = banner.secondaryButton?.url

                        val screenData = when {
                            // A null or false enabled flag both fall back to initialScreenData, so
                            // only an explicit true shows the premium row.
                            banner.enabled != true -> initialScreenData
                            else -> {
                                // Each optional part is mapped only when present. A missing prompt
                                // or button leaves its slot null in the row data.
                                val header = banner.prompt?.let { promptMapper.transform(it) }
                                val title = banner.title.orEmpty()
                                val description = banner.text
                                val primaryData = banner.primaryButton?.let { buttonBannerMapper.transform(it) }
                                val secondaryData = banner.secondaryButton?.let { buttonBannerMapper.transform(it) }
                                // A callback is created only when the button has a url. A button
                                // with no url gets a null callback even if its data was mapped.
                                val primaryCallback = primaryButtonLink?.let {
                                    RowCallback { SubscriptionsListViewModel.handleButtonAction(this@SubscriptionsListViewModel, subscriptionID, it) }
                                }
                                val secondaryCallback = secondaryButtonLink?.let {
                                    RowCallback { SubscriptionsListViewModel.handleButtonAction(this@SubscriptionsListViewModel, subscriptionID, it) }
                                }
                                // The row always uses the fixed id "ROW_ID". A null description
                                // becomes an empty string, like the title above.
                                SubscriptionsScreenData(
                                    rows = listOf(
                                        PremiumSubscriptionRow.Data(
                                            chipHeader = header,
                                            titleHeader = title,
                                            description = description.orEmpty(),
                                            buttonLeft = primaryData,
                                            buttonRight = secondaryData,
                                            leftButtonCallback = primaryCallback,
                                            rightButtonCallback = secondaryCallback
                                        ).toRow("ROW_ID")
                                    )
                                )
                            }
                        }
                        screenLiveData.setValue(screenData)
                    }
                }
                .openPinCodeOnUnauthorized(navigationDelegate)
                .onFailure {
                    // Any failure that reaches this point replaces the screen with the fallback
                    // row rather than leaving it empty.
                    withContext(dispatchers.mainDispatcher) {
                        screenLiveData.setValue(initialScreenData)
                    }
                }
            // Runs after the whole success or failure chain, so loading is cleared in both cases.
            withContext(dispatchers.mainDispatcher) {
                loadingLiveData.setValue(false)
            }
        }
    }

    /**
     * handleButtonAction takes the view model as a parameter and works through its members via
     * apply.
     */
    companion object {
        fun handleButtonAction(
            viewModel: SubscriptionsListViewModel,
            subscriptionID: String,
            link: String,
        ) {
            // The link string is mapped to an action. Any action not listed below falls into the
            // else branch and does nothing.
            val buttonAction = ButtonAction.fromStringValue(link)
            when (buttonAction) {
                // Renew shows the action loading flag, then sends the change request on the IO
                // dispatcher.
                ButtonAction.RENEW -> viewModel.apply {
                    actionLoadingLiveData.sendEvent(true)
                    viewModelScope.launch(dispatchers.ioDispatcher) {
                        runCatching {
                            // The request sends the action's stringValue rather than the raw link,
                            // together with the banner id captured when the row was built.
                            interactor.repository.changeSubscriptionAction(
                                id = subscriptionID,
                                action = buttonAction.stringValue
                            )
                        }.onSuccess { changeModel ->
                            withContext(dispatchers.mainDispatcher) {
                                actionLoadingLiveData.sendEvent(false)
                                // Only an explicit isError of true opens the red screen with the
                                // model's texts. A null model, or isError false or null, counts as
                                // success.
                                if (changeModel?.isError == true) {
                                    viewModel.showActionResult(changeModel)
                                } else {
                                    // The success header uses the model's message only when it is
                                    // non-blank. For example, a message of "  " falls back to the
                                    // success title. The content falls back to an empty string.
                                    val result = ResultArgs(
                                        resultColor = ResultColor.BLUE,
                                        resultContentIcon = ResultContentIcon.ORDER,
                                        headerText =
                                        (changeModel?.message)?.takeIf { it.isNotBlank() } ?: resourcesProvider.getString(
                                            hr.plait.localization.R.string.result_subscription_success_title
                                        ),
                                        contentText = changeModel?.secondaryMessage
                                            ?: "",
                                        headerTextStyle = ResultTextStyle.LARGE_CENTER,
                                        contentTextStyle = ResultTextStyle.SMALL_CENTER,
                                        buttonText = resourcesProvider.getString(
                                            hr.plait.localization.R.string.result_subscription_success_button_text
                                        ),
                                        buttonAction = ResultButtonAction.BACK_WITH_REFRESH
                                    )
                                    // BACK_WITH_REFRESH lets the screen that opened the result
                                    // reload after the change.
                                    navigationDelegate.navigateTo(AppScreen.Result(result))
                                }
                            }
                        }
                            .openPinCodeOnUnauthorized(navigationDelegate)
                            .onFailure {
                                // On a thrown error the flag is cleared first, then
                                // showActionResult(null) shows the generic error texts.
                                withContext(dispatchers.mainDispatcher) {
                                    actionLoadingLiveData.sendEvent(false)
                                    viewModel.showActionResult(null)
                                }
                            }
                    }
                }

                // Reinstate follows the same steps as renew, with only the action value sent
                // differing.
                ButtonAction.REINSTATE -> {
                    viewModel.apply {
                        actionLoadingLiveData.sendEvent(true)
                        viewModelScope.launch(dispatchers.ioDispatcher) {
                            runCatching {
                                interactor.repository.changeSubscriptionAction(
                                    id = subscriptionID,
                                    action = buttonAction.stringValue
                                )
                            }.onSuccess { changeModel ->
                                withContext(dispatchers.mainDispatcher) {
                                    actionLoadingLiveData.sendEvent(false)
                                    if (changeModel?.isError == true) {
                                        viewModel.showActionResult(changeModel)
                                    } else {
                                        val result = ResultArgs(
                                            resultColor = ResultColor.BLUE,
                                            resultContentIcon = ResultContentIcon.ORDER,
                                            headerText =
                                            (changeModel?.message)?.takeIf { it.isNotBlank() } ?: resourcesProvider.getString(
                                                hr.plait.localization.R.string.result_subscription_success_title
                                            ),
                                            contentText = changeModel?.secondaryMessage
                                                ?: "",
                                            headerTextStyle = ResultTextStyle.LARGE_CENTER,
                                            contentTextStyle = ResultTextStyle.SMALL_CENTER,
                                            buttonText = resourcesProvider.getString(
                                                hr.plait.localization.R.string.result_subscription_success_button_text
                                            ),
                                            buttonAction = ResultButtonAction.BACK_WITH_REFRESH
                                        )
                                        navigationDelegate.navigateTo(AppScreen.Result(result))
                                    }
                                }
                            }
                                .openPinCodeOnUnauthorized(navigationDelegate)
                                .onFailure {
                                    withContext(dispatchers.mainDispatcher) {
                                        actionLoadingLiveData.sendEvent(false)
                                        viewModel.showActionResult(null)
                                    }
                                }
                        }
                    }
                }

                // No loading flag is shown for this action. The metrics event is launched on the
                // IO dispatcher and navigation does not wait for it.
                ButtonAction.CHANGE_PAYMENT_METHOD -> {
                    viewModel.apply {
                        viewModelScope.launch(dispatchers.ioDispatcher) {
                            val eventName = resourcesProvider.getString(hr.plait.localization.R.string.ml_subscription_integration_modify)
                            val analyticsKey = resourcesProvider.getString(hr.plait.localization.R.string.ml_subscription_integration_source_key)
                            // The event name and parameter key come from string resources, and the
                            // source value is "my_subscriptions".
                            metricsWrapperProvider.sendEventWithParams(eventName,
                                params = mapOf(
                                    analyticsKey to "my_subscriptions",
                                ),
                                flag = false,
                            )
                        }

                        // Opens the pay screen for this subscription and asks it to come back with
                        // a result.
                        navigationDelegate.navigateTo(
                            AppScreen.SubscriptionPay(
                                SubscriptionsPayArgs(
                                    subscriptionId = subscriptionID,
                                    moveToScreen = ResultButtonAction.BACK_WITH_RESULT
                                )
                            )
                        )
                    }
                }

                // Buy and upgrade share one branch: a metrics flag lookup runs in the background
                // while navigation happens immediately.
                ButtonAction.BUY, ButtonAction.UPGRADE -> {
                    viewModel.apply {
                        viewModelScope.launch(dispatchers.ioDispatcher) {
                            val statusCode = resourcesProvider.getString(hr.plait.localization.R.string.ml_subscription_status)
                            metricsWrapperProvider.getFlag(statusCode, false)
                        }
                        // The details screen is told to return to the subscriptions list.
                        navigationDelegate.navigateTo(
                            AppScreen.SubscriptionDetails(
                                SubscriptionDetailsArgs(ResultButtonAction.SUBSCRIPTIONS_LIST)
                            )
                        )
                    }

                }

                else -> Unit
            }
        }
    }
}
