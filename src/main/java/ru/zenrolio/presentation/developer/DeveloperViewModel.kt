/*
 * Drives a developer settings screen where a tester picks the main and chat API hosts and opens
 * result and other screens filled with fixed sample data. onLoadSettings reads the host option
 * lists and the current hosts from the interactor, builds the debug button rows, and publishes all
 * of them as one DeveloperScreenData on the main dispatcher. onSaveButtonClicked stores each
 * non-empty host choice and then runs logout. Logout reloads payments, orders and merchants, turns
 * off push for the current user, refreshes the subscription status, ends the session and fires
 * logoutEvent last. Every button row carries a click callback that only calls the navigation
 * delegate with screen arguments built at tap time.
 */
package ru.zenrolio.presentation.developer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.domain.HostInteractor
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.merchant.api.MerchantProvider
import ru.zenrolio.model.HostChatType
import ru.zenrolio.model.HostType
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.orders.api.OrdersProvider
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultAdditionalTitleValueItem
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultButtonStyle
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultNewArgs
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.subscriptions.api.SubscriptionDetailsArgs
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs
import ru.zenrolio.ui.delegates.ButtonRow

/**
 * All collaborators come in through the constructor, and the only state kept here is the two
 * LiveData holders. Repeated calls of onLoadSettings therefore just overwrite screenData with a
 * freshly built value.
 */
class DeveloperViewModel(
    private val hostInteractor: HostInteractor,
    private val authProvider: AuthProvider,
    private val paymentsProvider: PaymentsProvider,
    private val ordersProvider: OrdersProvider,
    private val merchantProvider: MerchantProvider,
    private val navigationDelegate: NavigationDelegate,
    private val resourcesProvider: ResourcesProvider,
    private val priceFormatter: PriceFormatter,
    private val localizationProvider: LocalizationProvider,
    private val dispatchersContainer: DispatchersContainer,
    private val notificationProvider: NotificationProvider,
) : ViewModel() {

    /**
     * Holds the whole screen state in one value. It is written only by onLoadSettings and only
     * when every read there succeeds, so observers get either no value or a complete set of hosts,
     * current selections and rows.
     */
    val screenData = LiveDataCreator(MutableLiveData<DeveloperScreenData>())

    /**
     * Carries no payload. It is fired in one place only, at the very end of logout, after the
     * session has been ended, so the view can leave this screen.
     */
    val logoutEvent = LiveDataCreator(MutableLiveData<Unit>())

    /**
     * Each call starts a new coroutine in viewModelScope, so loading is cancelled together with
     * the ViewModel. Calling it twice runs two independent loads, and the later write wins.
     */
    fun onLoadSettings() {
        viewModelScope.launch {
            // Any exception from the interactor or from building the rows is caught and dropped
            // here. screenData then keeps its previous value, or stays empty, and no error reaches
            // the view.
            runCatching {
                // The four reads run one after another in the order shown. The two lists are the
                // choices offered to the tester, and the two current values mark which entry is
                // selected.
                val hosts = hostInteractor.getHostTypes()
                val currentHost = hostInteractor.getCurrentApiHost()
                val chatHosts = hostInteractor.getHostChatTypes()
                val currentChatHost = hostInteractor.getCurrentApiChatHost()
                // The rows are built before the thread switch, so the colour and string lookups
                // for the labels happen here. The screen arguments inside each click lambda are
                // not built yet.
                val rows = createDeveloperButtons()
                // The write is moved to the main dispatcher taken from the container, so setValue
                // is never called from whatever dispatcher ran the reads above.
                withContext(dispatchersContainer.mainDispatcher) {
                    // The constructor arguments are positional, so their order matters: host list,
                    // current host, chat host list, current chat host, rows.
                    screenData.setValue(
                        DeveloperScreenData(
                            hosts,
                            currentHost,
                            chatHosts,
                            currentChatHost,
                            rows
                        )
                    )
                }
            }
        }
    }

    /**
     * An empty stand string means the matching host is left as it is. For example, stand "" with a
     * non-empty chatStand changes only the chat host. Logout still runs in every case, even when
     * both strings are empty.
     */
    fun onSaveButtonClicked(stand: String, chatStand: String) {
        viewModelScope.launch {
            // A throw while saving skips every later step, including logout, and is swallowed
            // here. The main host is saved before the chat host, so a failure in the chat save
            // leaves an already changed main host in place.
            runCatching {
                if (stand.isNotEmpty()) {
                    saveMainHost(stand)
                }
                if (chatStand.isNotEmpty()) {
                    saveChatHost(chatStand)
                }
                // Logout runs only after both saves have returned, so the session ends after the
                // new hosts are stored.
                logout()
            }
        }
    }

    /**
     * Runs every step on the IO dispatcher in strict order. Only the push unsubscribe has its own
     * guard. A throw from any other step goes up to the runCatching in onSaveButtonClicked, which
     * swallows it, and logoutEvent is then never sent.
     */
    private suspend fun logout() {
        withContext(dispatchersContainer.ioDispatcher) {
            // These three provider calls run in sequence and all finish before the push
            // unsubscribe and before the session is cleared.
            paymentsProvider.prepare()
            ordersProvider.loadOrders()
            merchantProvider.loadMerchants()
            // It has to run before authProvider.logout because it looks up the current user. Its
            // own runCatching lets a failed unsubscribe fall through, so the rest of logout still
            // runs.
            unsubscribePushNotifications()
            // Runs after the unsubscribe request has returned or failed, and while the session is
            // still active.
            notificationProvider.fetchSubscriptionStatus()
            // A saved registration logs out with the server too; without one only the local
            // session is cleared. The check runs after the push unsubscribe, which still reads
            // the current user first.
            authProvider.logout(!authProvider.isRegistrationSaved())

            // The event is sent on the main dispatcher, after the IO work above has fully
            // completed.
            withContext(dispatchersContainer.mainDispatcher) {
                logoutEvent.sendEvent(Unit)
            }
        }
    }

    /**
     * Parses the stand and writes only when the result differs from the stored host, so saving the
     * same stand twice causes no second write. The comparison relies on the equality of HostType
     * values.
     */
    private suspend fun saveMainHost(stand: String) {
        val host = hostInteractor.getCurrentApiHost()
        // What an unknown or malformed stand turns into is decided by HostType.fromStand, not
        // here.
        val newHost = HostType.fromStand(stand)
        if (host != newHost) {
            hostInteractor.setCurrentApiHost(newHost)
        }
    }

    /**
     * Works like saveMainHost but for the chat host, using HostChatType and the chat getter and
     * setter of the interactor.
     */
    private suspend fun saveChatHost(stand: String) {
        val host = hostInteractor.getCurrentApiChatHost()
        val newHost = HostChatType.fromStand(stand)
        if (host != newHost) {
            hostInteractor.setCurrentApiChatHost(newHost)
        }
    }

    /**
     * Sends a disable request for the signed-in user, with both the app flag and the system flag
     * set to false. When getCurrentUser returns null, nothing is sent. Any exception is swallowed,
     * so logout goes on regardless.
     */
    private suspend fun unsubscribePushNotifications() {
        runCatching {
            // The user value itself is passed as the token argument.
            authProvider.getCurrentUser()?.let { user ->
                notificationProvider.updateSubscription(
                    token = user,
                    isEnabled = false,
                    isSystemEnabled = false,
                )
            }
        }
    }

    /**
     * Returns the rows in display order. Each trailing lambda runs only when its row is tapped, so
     * the screen arguments and their strings are resolved at tap time, not when the list is built.
     */
    private fun createDeveloperButtons(): List<Row> {
        // Only two colours are read: indigo_100 for marginTop and marginSmall, and indigo_50 for
        // marginXLarge and marginXxLarge.
        val marginTop = resourcesProvider.getColor(R.color.indigo_100)
        val marginSmall = resourcesProvider.getColor(R.color.indigo_100)
        val marginXLarge = resourcesProvider.getColor(R.color.indigo_50)
        val marginXxLarge = resourcesProvider.getColor(R.color.indigo_50)
        // Every row passes the colours in the order marginXLarge, marginXxLarge, marginTop,
        // marginSmall. Traced through createButtonRow, the top margin gets indigo_50, start and
        // end both get indigo_50, and the bottom gets indigo_100.
        return listOf(
            createButtonRow(
                "SCORING_APPROVED",
                "Скоринг пройден",
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Opens the ResultNew screen. The title is a localized string with a fixed amount
                // added after a line break. Both the main button and the close button use the
                // PAYMENT action.
                navigationDelegate.navigateTo(
                    AppScreen.ResultNew(
                        ResultNewArgs(
                            resultContentIcon = ResultContentIcon.PLAIT,
                            title = localizationProvider.getString(R.string.result_scoring_approved_title) + "\n30000 ₽",
                            description = localizationProvider.getString(R.string.result_scoring_approved_content),
                            buttonText = localizationProvider.getString(R.string.result_scoring_approved_button),
                            buttonAction = ResultButtonAction.PAYMENT,
                            closeButtonAction = ResultButtonAction.PAYMENT
                        )
                    )
                )
            },
            createButtonRow(
                "RESCORING_APPROVED",
                "Рескоринг одобрен",
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Opens ResultNew with a null description, so no body text is set. The main button
                // binds a card, while the close button goes to PAYMENT.
                navigationDelegate.navigateTo(
                    AppScreen.ResultNew(
                        ResultNewArgs(
                            resultContentIcon = ResultContentIcon.APPROVED,
                            title = localizationProvider.getString(R.string.result_rescoring_approved_title),
                            description = null,
                            buttonText = localizationProvider.getString(R.string.result_rescoring_approved_button),
                            buttonAction = ResultButtonAction.BIND_CARD,
                            closeButtonAction = ResultButtonAction.PAYMENT
                        )
                    )
                )
            },
            createButtonRow(
                "SCORING_DENIED",
                "Скоринг запрещен",
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Opens ResultNew with the error icon and the denied texts. Both the main action
                // and the close action are PAYMENT.
                navigationDelegate.navigateTo(
                    AppScreen.ResultNew(
                        ResultNewArgs(
                            resultContentIcon = ResultContentIcon.ERROR,
                            title = localizationProvider.getString(R.string.result_scoring_denied_title),
                            description = localizationProvider.getString(R.string.result_scoring_denied_content),
                            buttonText = localizationProvider.getString(R.string.result_scoring_denied_button),
                            buttonAction = ResultButtonAction.PAYMENT,
                            closeButtonAction = ResultButtonAction.PAYMENT
                        )
                    )
                )
            },
            createButtonRow(
                "NEW_RESULT_WITH_HINT",
                "New Result Fragment with hint",
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Same as the next row except that a description is set, which is what its label
                // calls a hint. The pair shows the same screen with and without that text.
                navigationDelegate.navigateTo(
                    AppScreen.ResultNew(
                        ResultNewArgs(
                            resultContentIcon = ResultContentIcon.ERROR,
                            title = localizationProvider.getString(R.string.authorization_error_title),
                            description = localizationProvider.getString(2132018358),
                            buttonText = localizationProvider.getString(R.string.reauthorization_title),
                            buttonAction = ResultButtonAction.PAYMENT,
                            closeButtonAction = ResultButtonAction.PAYMENT
                        )
                    )
                )
            },
            createButtonRow(
                "NEW_RESULT_WITHOUT_HINT",
                "New Result Fragment without hint",
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Same title, icon, button and actions as the previous row, but the description is
                // null.
                navigationDelegate.navigateTo(
                    AppScreen.ResultNew(
                        ResultNewArgs(
                            resultContentIcon = ResultContentIcon.ERROR,
                            title = localizationProvider.getString(R.string.authorization_error_title),
                            description = null,
                            buttonText = localizationProvider.getString(R.string.reauthorization_title),
                            buttonAction = ResultButtonAction.PAYMENT,
                            closeButtonAction = ResultButtonAction.PAYMENT
                        )
                    )
                )
            },
            createButtonRow(
                "DISPLAY_LOGS", resourcesProvider.getString(R.string.debug_show_logs),
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Opens the logs screen with default arguments.
                navigationDelegate.navigateTo(AppScreen.Logs())
            },
            createButtonRow(
                "QR_SCAN", resourcesProvider.getString(R.string.debug_qr_scan),
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Opens the scan screen with default arguments.
                navigationDelegate.navigateTo(AppScreen.Scan())
            },
            createButtonRow(
                "LIMIT_GRANTED_RESULT", resourcesProvider.getString(R.string.debug_limit_granted),
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Opens the Result screen, which takes ResultArgs with an explicit colour and
                // separate text styles. Here the header is small and the content is large, both
                // centred.
                navigationDelegate.navigateTo(
                    AppScreen.Result(
                        ResultArgs(
                            resultColor = ResultColor.GREEN,
                            resultContentIcon = ResultContentIcon.MONEY,
                            headerText = resourcesProvider.getString(R.string.default_result_title),
                            headerTextStyle = ResultTextStyle.SMALL_CENTER,
                            contentText = resourcesProvider.getString(R.string.default_result_content),
                            contentTextStyle = ResultTextStyle.LARGE_CENTER,
                            buttonText = resourcesProvider.getString(R.string.default_result_button)
                        )
                    )
                )
            },
            createButtonRow(
                "LIMIT_NOT_GRANTED_RESULT",
                resourcesProvider.getString(R.string.debug_limit_not_granted),
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Adds an icon to the main button and a second button styled PURPLE, on a red
                // screen. No button actions are set, so ResultArgs defaults apply.
                navigationDelegate.navigateTo(
                    AppScreen.Result(
                        ResultArgs(
                            resultColor = ResultColor.RED,
                            resultContentIcon = ResultContentIcon.HALVA,
                            headerText = resourcesProvider.getString(R.string.payment_decline_title),
                            headerTextStyle = ResultTextStyle.LARGE_CENTER,
                            contentText = resourcesProvider.getString(R.string.payment_decline_text),
                            contentTextStyle = ResultTextStyle.SMALL_CENTER,
                            buttonText = resourcesProvider.getString(R.string.payment_decline_button_purple),
                            buttonIconResource = R.drawable.ic_arrow_forward,
                            secondaryButtonText = resourcesProvider.getString(R.string.payment_decline_button_white),
                            secondaryButtonStyle = ResultButtonStyle.PURPLE
                        )
                    )
                )
            },
            createButtonRow(
                "LIMIT_OVER_CLICKED_RESULT",
                resourcesProvider.getString(R.string.debug_limit_over_clicked),
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Uses start-aligned styles and passes two title and value items. These are shown
                // in addition to the header and content texts.
                navigationDelegate.navigateTo(
                    AppScreen.Result(
                        ResultArgs(
                            resultColor = ResultColor.ORANGE,
                            resultContentIcon = ResultContentIcon.MONEY,
                            headerText = resourcesProvider.getString(R.string.payment_over_limit_title),
                            headerTextStyle = ResultTextStyle.LARGE_START,
                            contentText = resourcesProvider.getString(R.string.payment_over_limit_content),
                            contentTextStyle = ResultTextStyle.SMALL_START,
                            buttonText = resourcesProvider.getString(R.string.payment_over_limit_button),
                            additionalItems = listOf(
                                ResultAdditionalTitleValueItem(
                                    resourcesProvider.getString(R.string.payment_over_limit_item1_title),
                                    resourcesProvider.getString(R.string.payment_over_limit_item1_text)
                                ),
                                ResultAdditionalTitleValueItem(
                                    resourcesProvider.getString(R.string.payment_over_limit_item2_title),
                                    resourcesProvider.getString(R.string.payment_over_limit_item2_text),
                                )
                            )
                        )
                    )
                )
            },
            createButtonRow(
                "QR_ERROR_RESULT", resourcesProvider.getString(R.string.debug_qr_error),
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Opens a red error result for a QR failure. Only texts, styles and the main
                // button label are set.
                navigationDelegate.navigateTo(
                    AppScreen.Result(
                        ResultArgs(
                            resultColor = ResultColor.RED,
                            resultContentIcon = ResultContentIcon.ERROR,
                            headerText = resourcesProvider.getString(R.string.qr_error_title),
                            headerTextStyle = ResultTextStyle.LARGE_CENTER,
                            contentText = resourcesProvider.getString(R.string.qr_error_text),
                            contentTextStyle = ResultTextStyle.SMALL_CENTER,
                            buttonText = resourcesProvider.getString(R.string.qr_error_button)
                        )
                    )
                )
            },
            createButtonRow(
                "ORDER_PAID_RESULT", resourcesProvider.getString(R.string.debug_order_paid),
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Both the main button and the back button use the ORDERS action.
                navigationDelegate.navigateTo(
                    AppScreen.Result(
                        ResultArgs(
                            resultColor = ResultColor.BLUE,
                            resultContentIcon = ResultContentIcon.ORDER,
                            headerText = resourcesProvider.getString(R.string.order_paid_result_title),
                            headerTextStyle = ResultTextStyle.LARGE_CENTER,
                            contentText = resourcesProvider.getString(R.string.order_paid_result_text),
                            contentTextStyle = ResultTextStyle.SMALL_CENTER,
                            buttonText = resourcesProvider.getString(R.string.order_paid_result_button),
                            buttonAction = ResultButtonAction.ORDERS,
                            backButtonAction = ResultButtonAction.ORDERS
                        )
                    )
                )
            },
            createButtonRow(
                "SUBSCRIPTION_RESULT",
                resourcesProvider.getString(R.string.debug_subscription_error),
                marginXLarge, marginXxLarge, marginTop, marginSmall,
            ) {
                // The main and secondary buttons are both set to BACK. The secondary one uses the
                // LIGHT_PURPLE style.
                navigationDelegate.navigateTo(
                    AppScreen.Result(
                        ResultArgs(
                            resultColor = ResultColor.RED,
                            resultContentIcon = ResultContentIcon.ERROR,
                            headerText = resourcesProvider.getString(R.string.subscription_result_error_title),
                            headerTextStyle = ResultTextStyle.LARGE_CENTER,
                            contentText = resourcesProvider.getString(R.string.subscription_result_error_text),
                            contentTextStyle = ResultTextStyle.SMALL_CENTER,
                            buttonText = resourcesProvider.getString(R.string.subscription_result_error_button_pay),
                            secondaryButtonText = resourcesProvider.getString(R.string.subscription_result_error_button_close),
                            secondaryButtonStyle = ResultButtonStyle.LIGHT_PURPLE,
                            secondaryButtonAction = ResultButtonAction.BACK,
                            buttonAction = ResultButtonAction.BACK
                        )
                    )
                )
            },
            createButtonRow(
                "SCORING_CARDS", resourcesProvider.getString(R.string.debug_scoring_cards),
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Opens the scoring variants screen with default arguments.
                navigationDelegate.navigateTo(AppScreen.ScoringVariantsOfSignUp())
            },
            createButtonRow(
                "SUBSCRIPTION_PAY", resourcesProvider.getString(R.string.debug_subscription_pay),
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Opens the subscription pay screen with default SubscriptionsPayArgs.
                navigationDelegate.navigateTo(
                    AppScreen.SubscriptionPay(
                        SubscriptionsPayArgs()
                    )
                )
            },
            createButtonRow(
                "SUBSCRIPTION_DETAILS",
                resourcesProvider.getString(R.string.debug_subscription_details),
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Opens subscription details with rootFragment set to the PAYMENT action.
                navigationDelegate.navigateTo(
                    AppScreen.SubscriptionDetails(
                        SubscriptionDetailsArgs(
                            rootFragment = ResultButtonAction.PAYMENT
                        )
                    )
                )
            },
            createButtonRow(
                "SUBSCRIPTION_DETAILS",
                resourcesProvider.getString(R.string.debug_subscription_success),
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Reuses the scoring approved strings from localizationProvider. The content is a
                // fixed value of 1234.0 passed through priceFormatter, and the main action is
                // PAYMENT.
                navigationDelegate.navigateTo(
                    AppScreen.Result(
                        ResultArgs(
                            resultColor = ResultColor.GREEN,
                            resultContentIcon = ResultContentIcon.MONEY,
                            headerText = localizationProvider.getString(R.string.result_scoring_approved_title),
                            headerTextStyle = ResultTextStyle.SMALL_CENTER,
                            contentText = priceFormatter.format(1234.0),
                            contentTextStyle = ResultTextStyle.LARGE_CENTER,
                            buttonText = localizationProvider.getString(R.string.result_scoring_approved_button),
                            buttonAction = ResultButtonAction.PAYMENT
                        )
                    )
                )
            },
            createButtonRow(
                "SUBSCRIPTION_DETAILS",
                resourcesProvider.getString(R.string.debug_subscription_operations),
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // Opens the operations history screen with default arguments.
                navigationDelegate.navigateTo(
                    AppScreen.HistoryOperations()
                )
            },
            createButtonRow(
                "ERROR_BIND_CARD",
                "Ошибка привязки карты",
                marginXLarge, marginXxLarge, marginTop, marginSmall
            ) {
                // The arguments are named, so listing the header and content texts before their
                // styles does not change anything. Both the main action and the back action are
                // PAYMENT.
                navigationDelegate.navigateTo(
                    AppScreen.Result(
                        ResultArgs(
                            resultColor = ResultColor.RED,
                            resultContentIcon = ResultContentIcon.ERROR,
                            headerText = localizationProvider.getString(R.string.subscribe_do_not_subscribed_title_short),
                            contentText = localizationProvider.getString(R.string.subscribe_do_not_subscribed_text),
                            headerTextStyle = ResultTextStyle.LARGE_CENTER,
                            contentTextStyle = ResultTextStyle.SMALL_CENTER,
                            buttonText = localizationProvider.getString(R.string.error_bind_card_button_text),
                            buttonAction = ResultButtonAction.PAYMENT,
                            backButtonAction = ResultButtonAction.PAYMENT
                        )
                    )
                )
            },
        )
    }

    /**
     * Wraps the label, the colours and the click lambda in ButtonRow.Data, then passes rowId, the
     * hash of that data and the data itself to ButtonRow. Start and end margins both take
     * startEndColor. The RowCallback only calls onClick.
     */
    private fun createButtonRow(
        rowId: String,
        text: String,
        marginTopColor: Int,
        startEndColor: Int,
        bottomColor: Int,
        divider: Int,
        onClick: () -> Unit
    ) = ButtonRow.Data(
        text = text,
        marginTop = marginTopColor,
        marginBottom = bottomColor,
        marginStart = startEndColor,
        marginEnd = startEndColor,
        actionButtonClickedCallback = RowCallback { onClick() }
    ).let { data ->
        // the row id is derived from the row content
        ButtonRow(rowId, data.hashCode(), data)
    }

    companion object
}
