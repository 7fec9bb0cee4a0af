/*
 * Drives the subscription details screen: onLoadData fetches the main offer on the IO dispatcher,
 * records a metric, keeps the subscription id, builds the list rows on the main dispatcher and
 * publishes them through screenData, then downloads the shop logos and republishes the list with
 * them. The bottom button's action is decided during that load and kept in buttonAction, which
 * onActionButtonClicked later dispatches on, so clicks before the first successful load do
 * nothing. subscriptionId is shared the same way by the click handlers and the turn-off row
 * callback. Request failures become a one-time message in events or an error result screen, and
 * unauthorized responses go through openPinCodeOnUnauthorized.
 */
package ru.zenrolio.subscriptions.impl.presentation.subscriptionDetails

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.getValue
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.WebViewArgs
import ru.zenrolio.pdf.api.PdfArgs
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.scoring.api.BindCardArgs
import ru.zenrolio.scoring.api.BindCardMode
import ru.zenrolio.scoring.api.ScoringStartPageArgs
import ru.zenrolio.subscriptions.api.SubscriptionDetailsArgs
import ru.zenrolio.subscriptions.api.SubscriptionTurnOffArgs
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs
import ru.zenrolio.subscriptions.api.model.ButtonAction
import ru.zenrolio.subscriptions.api.model.ChangeActionBySubscriptionModel
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionButtonActionBySubDetails
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionMainOfferModel
import ru.zenrolio.subscriptions.impl.domain.SubscriptionsPayInteractor
import ru.zenrolio.ui.adapters.ShopImageBitmapWrap
import ru.zenrolio.ui.delegates.AllAnswersHereRow
import ru.zenrolio.ui.delegates.CardPaymentOfSubscriptionRow
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.PartsForShopsRow
import ru.zenrolio.ui.delegates.QaRow
import ru.zenrolio.ui.delegates.StoresWithPremiumRow
import ru.zenrolio.ui.views.buttons.ButtonView
import ru.zenrolio.ui.views.layouts.CardPaymentOfSubscriptionView
import ru.zenrolio.ui.views.layouts.SubscriptionPaymentCardModel

internal class SubscriptionDetailsViewModel(
    private val dispatchers: DispatchersContainer,
    private val localizationProvider: LocalizationProvider,
    private val metricsWrapperProvider: MetricsWrapperProvider,
    private val navigationDelegate: NavigationDelegate,
    private val resourcesProvider: ResourcesProvider,
    private val interactor: SubscriptionsPayInteractor,
) : ViewModel() {

    /**
     * Written from the IO coroutine in onLoadData and read by onActionButtonClicked and the
     * turn-off row callback; it stays null until a load succeeds.
     */
    private var subscriptionId: Number? = null
    /**
     * Chosen from the first button's action string while rows are built; stays null before the
     * first load and when the string matches no known action, and is left unchanged when the offer
     * has no first button.
     */
    private var buttonAction: SubscriptionButtonActionBySubDetails? = null

    /**
     * Only rootFragment is read from it, as the back action of every result screen and as the
     * turn-off screen's root, where a missing value falls back to PAYMENT.
     */
    var args: SubscriptionDetailsArgs? = null

    /**
     * Set twice per successful load: once with the placeholder stores row, then again with the
     * logos filled in.
     */
    val screenData: LiveDataCreator<SubscriptionsDetailsScreenData> =
        LiveDataCreator(MutableLiveData<SubscriptionsDetailsScreenData>())

    /**
     * Carries the failure message of onLoadData wrapped in Event so the screen can show it once.
     */
    val events: LiveDataCreator<Event<String>> =
        LiveDataCreator(MutableLiveData<Event<String>>())

    /**
     * Turned on before the auto-renewal request is launched and off again on the main dispatcher
     * on both the success and the failure path.
     */
    val reinstateLoading: LiveDataCreator<Boolean> =
        LiveDataCreator(MutableLiveData<Boolean>())

    /**
     * Загружает изображения одновременно через корутины
     */
    private suspend fun loadImageUrls(model: SubscriptionMainOfferModel): List<Bitmap> {
        // With no shops or no logos the list is empty, no coroutine is started and an empty list
        // is returned.
        val imageUrls = model.shops?.logos ?: emptyList()
        // coroutineScope returns only after every child finishes, and async per url lets the
        // downloads overlap; awaitAll keeps the results in url order.
        return coroutineScope {
            imageUrls.map { url ->
                async {
                    // A failing download turns into null and is dropped by filterNotNull, so one
                    // bad logo does not stop the rest; for three urls where the second fails, the
                    // result is the first and third bitmaps in that order.
                    try {
                        interactor.loadBitmap(url)
                    } catch (e: Exception) {
                        null
                    }
                }
            }.awaitAll().filterNotNull()
        }
    }

    fun navigateBack() {
        navigationDelegate.back()
    }

    /**
     * Does nothing when buttonAction is null or any action not listed below.
     */
    fun onActionButtonClicked() {
        when (buttonAction) {
            SubscriptionButtonActionBySubDetails.BUY_SUBSCRIPTION -> {
                // The metric is sent fire-and-forget on the IO dispatcher; navigation below runs
                // right away on the calling thread without waiting for it.
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    metricsWrapperProvider.sendEventWithParams(
                        eventName = resourcesProvider.getString(
                            R.string.my_subscriptions_screen_visit_to_shop_metric_name
                        ),
                        params = mapOf(
                            resourcesProvider.getString(
                                R.string.metrics_initiator_key
                            ) to "my_subsciptions"
                        ),
                        false
                    )
                }

                // Opens payment for the id kept by onLoadData, passed as its string form.
                navigationDelegate.navigateTo(
                    screen = AppScreen.SubscriptionPay(
                        args = SubscriptionsPayArgs(
                            subscriptionId = subscriptionId.toString()
                        )
                    )
                )
            }

            SubscriptionButtonActionBySubDetails.ENABLE_AUTO_RENEWAL -> {
                // Loading is switched on before the request starts so the screen shows progress
                // while the coroutine is still being scheduled.
                reinstateLoading.sendEvent(true)
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    // The result flows through onSuccess, then openPinCodeOnUnauthorized, then
                    // onFailure, so success handling, unauthorized handling and generic failure
                    // stay separate.
                    runCatching {
                        interactor.changeSubscriptionAction(
                            id = subscriptionId.toString(),
                            action = ButtonAction.REINSTATE.stringValue
                        )
                    }.onSuccess { response ->
                        withContext(dispatchers.mainDispatcher) {
                            // Loading state and navigation are touched only after switching to the
                            // main dispatcher.
                            reinstateLoading.sendEvent(false)
                            // Only an explicit isError of true shows the error screen; a null
                            // response or a false or null flag falls through to the success
                            // screen.
                            if (response?.isError == true) {
                                showResultScreen(response)
                            } else {
                                // A null or blank message falls back to the resource text, so the
                                // header is never empty.
                                var title =
                                    response?.message?.takeIf { it.isNotBlank() }
                                        ?: resourcesProvider.getString(R.string.subscription_number_text)

                                // Blue success screen whose button leads to subscription details;
                                // the back action is null when args was never set.
                                navigationDelegate.navigateTo(
                                    screen = AppScreen.Result(
                                        args = ResultArgs(
                                            resultColor = ResultColor.BLUE,
                                            resultContentIcon = ResultContentIcon.ORDER,
                                            headerText = title,
                                            contentText = response?.secondaryMessage ?: "",
                                            headerTextStyle = ResultTextStyle.LARGE_CENTER,
                                            contentTextStyle = ResultTextStyle.SMALL_CENTER,
                                            buttonText = resourcesProvider.getString(R.string.go_to_subscription_details_btn),
                                            buttonAction = ResultButtonAction.SUBSCRIPTION_DETAILS,
                                            backButtonAction = args?.rootFragment
                                        )
                                    )
                                )
                            }
                        }
                    }.openPinCodeOnUnauthorized(
                        navigationDelegate = navigationDelegate
                    ).onFailure {
                        // Any failure reaching here shows the generic error screen, which is
                        // chosen by passing null.
                        withContext(dispatchers.mainDispatcher) {
                            reinstateLoading.sendEvent(false)
                            showResultScreen(null)
                        }
                    }
                }
            }

            // Opens the partial payment limit flow with arguments built by createBack.
            SubscriptionButtonActionBySubDetails.GET_LIMIT -> {
                navigationDelegate.navigateTo(
                    screen = AppScreen.ActivatePartialPaymentStartPage(
                        args = ScoringStartPageArgs.createBack()
                    )
                )
            }

            // Opens card binding in the mode for subscription details, with isReturnedByBackUrl
            // false.
            SubscriptionButtonActionBySubDetails.BIND_CARD -> {
                navigationDelegate.navigateTo(
                    screen = AppScreen.BindCard(
                        args = BindCardArgs(
                            isReturnedByBackUrl = false,
                            mode = BindCardMode.CREATE_FROM_SUBSCRIPTIONS_DETAILS
                        )

                    )
                )
            }

            // Same destination as BUY_SUBSCRIPTION, but without sending the visit metric.
            SubscriptionButtonActionBySubDetails.PAY_DEBT -> {
                navigationDelegate.navigateTo(
                    screen = AppScreen.SubscriptionPay(
                        args = SubscriptionsPayArgs(
                            subscriptionId = subscriptionId.toString()
                        )
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Builds a red error result screen; the null case and the response case differ only in texts
     * and in the two button actions picked here.
     */
    private fun showResultScreen(response: ChangeActionBySubscriptionModel?) {
        val firstButtonAction: ResultButtonAction
        val secondButtonAction: ResultButtonAction
        val primaryTitle: String
        val secondaryTitle: String

        // Null means the request itself failed: generic title and subtitle, first button to
        // subscription details and second button back.
        if (response == null) {
            firstButtonAction = ResultButtonAction.SUBSCRIPTION_DETAILS
            secondButtonAction = ResultButtonAction.BACK
            primaryTitle = localizationProvider.getString(R.string.bee_error_title)
            secondaryTitle = localizationProvider.getString(R.string.bee_error_subtitle)
        } else {
            // A server error response keeps its own texts, with the generic title when message is
            // null and an empty subtitle when secondaryMessage is null; its buttons go back with a
            // result or with a refresh.
            firstButtonAction = ResultButtonAction.BACK_WITH_RESULT
            secondButtonAction = ResultButtonAction.BACK_WITH_REFRESH
            primaryTitle = response.message ?: localizationProvider.getString(R.string.bee_error_title)
            secondaryTitle = response.secondaryMessage ?: ""
        }

        navigationDelegate.navigateTo(
            AppScreen.Result(
                args = ResultArgs(
                    resultColor = ResultColor.RED,
                    resultContentIcon = ResultContentIcon.ERROR,
                    headerText = primaryTitle,
                    contentText = secondaryTitle,
                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                    buttonText = resourcesProvider.getString(R.string.bee_error_btn_fist),
                    secondaryButtonText = resourcesProvider.getString(R.string.back_btn_text),
                    buttonAction = firstButtonAction,
                    secondaryButtonAction = secondButtonAction,
                    backButtonAction = args?.rootFragment
                )
            )
        )
    }

    /**
     * Each call starts a new load; rows are rebuilt from scratch and replace whatever screenData
     * held before.
     */
    fun onLoadData() {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            runCatching {
                // The request runs on the IO dispatcher; its exceptions are caught by runCatching
                // and reach onFailure below.
                interactor.getSubscriptionMainOffer()
            }.onSuccess { model ->
                metricsWrapperProvider.sendEventWithParams(
                    eventName = resourcesProvider.getString(
                        R.string.my_subscription_screen_metric_name
                    ),
                    params = mapOf(
                        resourcesProvider.getString(
                            R.string.metrics_subscription_status_key
                        ) to model.status
                    ),
                    false
                )
                // Stored before rows are built so the turn-off callback and the action button
                // already see the id when the first render appears.
                subscriptionId = model.id

                // Rows are built and published on the main dispatcher because their callbacks
                // navigate and setValue must run on the main thread.
                withContext(dispatchers.mainDispatcher) {
                    val rows = mutableListOf<Row>()

                    // The grace price wins over the regular one for both price fields, e.g.
                    // graceCostText null and costText set gives costText for both; percentOfSale
                    // fills both discount fields, and the marketing text pair is split into the
                    // crossed-out price and its label.
                    val cardOfPrice =
                        SubscriptionPaymentCardModel(
                            totalPeriod = model.priceBlock.totalPeriod,
                            percentDiscount = model.priceBlock.percentOfSale,
                            percentDiscountOfHeadView = model.priceBlock.percentOfSale,
                            titleDiscountOfHeadView = model.priceBlock.subtitle,
                            priceWithDiscount = model.priceBlock.graceCostText ?: model.priceBlock.costText,
                            priceForMonth = model.priceBlock.graceCostText ?: model.priceBlock.costText,
                            priceWithoutDiscount = model.priceBlock.marketingCostText?.secondText,
                            marketingCostText = model.priceBlock.marketingCostText?.firstText,
                        )

                    // Fixed id "PREMIUM_PAYMENT" with a hash taken from the data, so the list can
                    // tell a changed card from an unchanged one.
                    val cardPaymentRow = CardPaymentOfSubscriptionRow.Data(
                        model = cardOfPrice,
                        typeCard = CardPaymentOfSubscriptionView.TypeOfCard.CARD_WITH_PURPLE_HEADER
                    ).let { CardPaymentOfSubscriptionRow(id = "PREMIUM_PAYMENT", hash = it.hashCode(), data = it) }

                    rows += cardPaymentRow

                    val subtitleOfOffer = DescriptionRow.Data(
                        text = model.secondSubtitle,
                        styleResId = R.style.TariffNewsTextStyle
                    ).toRow("STORES_WITH_PREMIUM_TITLE")

                    // Placeholder with no logo rows; it is always added, which lets the logo pass
                    // later find it with first and swap it in place. Missing shops give empty
                    // texts.
                    val partsForStoreRow = StoresWithPremiumRow.Data(
                        title = model.shops?.firstSubtitle.orEmpty(),
                        description = model.shops?.firstText.orEmpty(),
                        rows = listOf(),
                        horizontalMargin = null
                    ).let { StoresWithPremiumRow(it.hashCode(), it) }

                    rows += listOf(subtitleOfOffer, partsForStoreRow)

                    // The parts-for-shops row exists only when the offer has shop info.
                    model.shops?.let { shopInfo ->
                        val imageRow = PartsForShopsRow.Data(
                            title = shopInfo.secondSubtitle,
                            descriptions = shopInfo.secondText,
                            topMargin = 0,
                            horizontalMargin = 0
                        ).let { PartsForShopsRow(it.hashCode(), it) }

                        rows += imageRow
                    }

                    val allQuestionsRow = mutableListOf<Row>()

                    // One question row per FAQ entry, with an id built from its number, e.g.
                    // faqNumber 3 gives "QA3".
                    model.faq.forEach { answer ->
                        val answerRow = QaRow.Data(
                                question = answer.question.orEmpty(),
                                answer = answer.answer.orEmpty(),
                                verticalPadding = 0,
                                onLinkClickedCallback = RowCallback { link: String ->
                                    if (link.contains("pdf")) {
                                        // Any link whose text contains "pdf", case-sensitively,
                                        // such as a url ending in ".pdf", opens the PDF viewer;
                                        // every other link opens a web view with no back url
                                        // handling.
                                        navigationDelegate.navigateTo(
                                            screen = AppScreen.PdfViewer(
                                                args = PdfArgs(pdfUrl = link)
                                            )
                                        )
                                    } else {
                                        navigationDelegate.navigateTo(
                                            screen = AppScreen.WebView(
                                                args = WebViewArgs(
                                                    url = link,
                                                    backUrlNavigation = null
                                                )
                                            )
                                        )
                                    }
                                }
                        ).let { QaRow(id = "QA${answer.faqNumber}", hashcode = it.hashCode(), data = it) }
                        allQuestionsRow += answerRow
                    }

                    val QnASubTitleOfOffer = DescriptionRow.Data(
                        text = model.thirdSubtitle,
                        styleResId = R.style.TariffNewsTextStyle
                    ).toRow("QNA_PREMIUM_TITLE")

                    // The question rows are not added to the list directly; they are nested inside
                    // this single row under its title.
                    val allAnswersHereRow = AllAnswersHereRow.Data(
                        title = model.fourthSubtitle,
                        rows = allQuestionsRow,
                        bottomMargin = 0,
                        horizontalMargin = 0
                    ).let { AllAnswersHereRow(it.hashCode(), it) }

                    rows += listOf(QnASubTitleOfOffer, allAnswersHereRow)

                    // The turn-off row is added only when the offer has a second button, and it
                    // always comes last in the list.
                    model.secondButton?.let { button ->
                        val buttonTurnOffSubscription = DescriptionRow.Data(
                            text = button.text,
                            styleResId = R.style.NextBtnTextStyle,
                            onClickedCallback = RowCallback {
                                // Launched on the IO dispatcher and not awaited, so the navigation
                                // below does not depend on its outcome.
                                viewModelScope.launch(dispatchers.ioDispatcher) {
                                    metricsWrapperProvider.getFlag(
                                        key = resourcesProvider.getString(
                                            R.string.on_subscription_off_premium
                                        ),
                                        flag = false
                                    )
                                }

                                // Navigates only when an id was stored; it requests the CANCEL
                                // status and uses PAYMENT as root when args gives no rootFragment.
                                subscriptionId?.let {
                                    navigationDelegate.navigateTo(
                                        screen = AppScreen.SubscriptionTurnOff(
                                            args = SubscriptionTurnOffArgs(
                                                subscriptionId = it,
                                                newStatus = ButtonAction.CANCEL.stringValue,
                                                rootFragment = args?.rootFragment ?: ResultButtonAction.PAYMENT
                                            )
                                        )
                                    )
                                }
                            }
                        ).toRow("BUTTON_TURNOFF_SUBSCRIPTION")


                        rows += buttonTurnOffSubscription
                    }

                    // An immutable snapshot is published, so later edits go through a fresh copy
                    // made from screenData.
                    val items = rows.toList()
                    // No first button gives null buttonData and no bottom button. The action
                    // string is matched against each known action's stringValue; an unknown string
                    // still shows the button but leaves buttonAction null, so clicking it does
                    // nothing.
                    val buttonData = model.firstButton?.let { buttonModel ->
                        val action = when (buttonModel.action) {
                            SubscriptionButtonActionBySubDetails.ENABLE_AUTO_RENEWAL.stringValue -> {
                                SubscriptionButtonActionBySubDetails.ENABLE_AUTO_RENEWAL
                            }

                            SubscriptionButtonActionBySubDetails.GET_LIMIT.stringValue -> {
                                SubscriptionButtonActionBySubDetails.GET_LIMIT
                            }

                            SubscriptionButtonActionBySubDetails.PAY_DEBT.stringValue -> {
                                SubscriptionButtonActionBySubDetails.PAY_DEBT
                            }

                            SubscriptionButtonActionBySubDetails.BUY_SUBSCRIPTION.stringValue -> {
                                SubscriptionButtonActionBySubDetails.BUY_SUBSCRIPTION
                            }

                            SubscriptionButtonActionBySubDetails.BIND_CARD.stringValue -> {
                                SubscriptionButtonActionBySubDetails.BIND_CARD
                            }

                            else -> null
                        }
                        // Set here as a side effect, on the main dispatcher, together with
                        // building the button data.
                        buttonAction = action
                        ButtonView.Data(buttonText = buttonModel.text, color = ButtonView.RED)
                    }

                    // First render: the full page with the stores row still lacking logos.
                    screenData.setValue(
                        SubscriptionsDetailsScreenData(
                            titleForSubscriptionInAppBar = model.title,
                            titleTariffInAppBar = model.firstSubtitle ?: "",
                            rows = items,
                            buttonData = buttonData
                        )
                    )
                }

                // Runs after the first render, still in the IO coroutine, so the page is visible
                // while the logos download.
                val imageBitmaps = loadImageUrls(model)

                val imageRow = StoresWithPremiumRow.Data(
                    title = model.shops?.firstSubtitle.orEmpty(),
                    description = model.shops?.firstText.orEmpty(),
                    rows = imageBitmaps.map { ShopImageBitmapWrap(it) },
                    horizontalMargin = null
                ).let { StoresWithPremiumRow(it.hashCode(), it) }

                // Starts from the rows published above rather than the local list, working on a
                // mutable copy.
                val currentItems = screenData.getValue()?.rows.orEmpty().toMutableList()
                // The placeholder was added unconditionally during the first render, so a match is
                // expected here.
                val existingStoresRow = currentItems.first { it is StoresWithPremiumRow }

                // The row is swapped by its position, so the order of rows built above is kept.
                // Only rows differs from the placeholder; both texts come from the same
                // model fields.
                currentItems[currentItems.indexOf(existingStoresRow)] = imageRow

                // The second publish also goes through the main dispatcher.
                withContext(dispatchers.mainDispatcher) {
                    val currentData = screenData.getValue()
                    // copy() keeps the titles and buttonData from the first render and replaces
                    // only the rows. If no screen data is present, nothing is set.
                    val finalData = currentData?.copy(rows = currentItems)
                    finalData?.let { screenData.setValue(it) }
                }
            }.openPinCodeOnUnauthorized(
                navigationDelegate = navigationDelegate
            ).onFailure { failure ->
                withContext(dispatchers.mainDispatcher) {
                    // Only failures carrying a message produce an event; a failure with a null
                    // message shows nothing.
                    failure.message?.let { errorMessage ->
                        events.setValue(Event(errorMessage))
                    }
                }
            }
        }
    }
}
