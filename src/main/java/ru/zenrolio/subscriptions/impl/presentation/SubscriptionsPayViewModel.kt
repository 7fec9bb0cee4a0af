/*
 * Drives a subscription payment screen: load fetches subscription details through the interactor,
 * stores the subscription id and card pan, and posts screen data made of list rows plus a pay
 * button. onLoadData posts the loading flag and then runs the loadPayScreenData extension on the
 * io dispatcher. The fields subscriptionId, cardId, isAgreementChecked and currentActionByButton
 * are shared state that onButtonClick reads, so a pay click only starts a request after load has
 * set them. A click either launches paySubscription with the stored action or posts a warning, and
 * showSuccessScreen and showError navigate to a result screen.
 */
package ru.zenrolio.subscriptions.impl.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import ru.zenrolio.mvvm.core.postedValue
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionStatusModel
import ru.zenrolio.result.api.WarningArgs
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs
import ru.zenrolio.subscriptions.api.model.ButtonAction
import ru.zenrolio.subscriptions.impl.R
import ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionDetailsModel
import ru.zenrolio.subscriptions.impl.domain.SubscriptionsPayInteractor
import ru.zenrolio.subscriptions.impl.presentation.onLoadData as loadPayScreenData
import ru.zenrolio.ui.delegates.AddCardButtonDelegateRow
import ru.zenrolio.ui.delegates.CardPaymentOfSubscriptionRow
import ru.zenrolio.ui.delegates.CheckboxWithTextRow
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.SelectedCardWithChangeButtonDelegateRow
import ru.zenrolio.ui.views.buttons.ButtonView
import ru.zenrolio.ui.views.layouts.CardPaymentOfSubscriptionView
import ru.zenrolio.ui.views.layouts.SubscriptionPaymentCardModel

internal class SubscriptionsPayViewModel(
    val dispatchers: DispatchersContainer,
    private val localizationProvider: LocalizationProvider,
    val metricsWrapperProvider: MetricsWrapperProvider,
    val navigationDelegate: NavigationDelegate,
    val resourcesProvider: ResourcesProvider,
    val interactor: SubscriptionsPayInteractor
) : ViewModel() {

    /**
     * Set to true only by showError; nothing in this class sets it back to false.
     */
    var isErrorShown: Boolean = false

    /**
     * Assigned in load; onButtonClick launches the pay request only while this is non-null.
     */
    var subscriptionId: String? = null
    /**
     * Holds the details model's pan, so it is null when no card is bound. The button's enabled
     * state needs it non-empty, while onButtonClick only needs it non-null.
     */
    var cardId: String? = null
    /**
     * Read both for the checkbox's initial state and for the button's enabled state, so both come
     * from one value whenever the screen data is rebuilt.
     */
    var isAgreementChecked: Boolean = false
    /**
     * Only moveToScreen is read, in showSuccessScreen; a null args or a null moveToScreen falls
     * back to ResultButtonAction.PAYMENT.
     */
    var args: SubscriptionsPayArgs? = null

    val screenData: LiveDataCreator<SubscriptionsPayScreenData> =
        LiveDataCreator(MutableLiveData())

    /**
     * Starts as Event(false); the agreement checkbox posts whether paying can go ahead (isChecked).
     */
    val booleanEvent: LiveDataCreator<Event<Boolean>> =
        LiveDataCreator(MutableLiveData(Event(false)))

    val loadingLiveData: LiveDataCreator<Boolean> =
        LiveDataCreator(MutableLiveData())

    val warningLiveData: LiveDataCreator<WarningArgs> =
        LiveDataCreator(MutableLiveData())
    /**
     * Starts as ADD and is replaced only when the details model carries a button action string, so
     * a later model without one keeps the earlier action.
     */
    private var currentActionByButton = ButtonAction.ADD

    // Delay in milliseconds before the subscription status is requested
    var pollDelay: Long = 2000L

    /**
     * cardId must be assigned before createScreenData runs, because the button's enabled state is
     * computed from it.
     */
    suspend fun load(subscriptionId: String) {
        val model = interactor.getSubscriptionDetails(subscriptionId)
        metricsWrapperProvider.getFlag(resourcesProvider.getString(R.string.subscription), false)
        this.subscriptionId = subscriptionId
        cardId = model.pan
        screenData.postedValue = createScreenData(model = model)
    }

    private suspend fun createPayScreenRows(model: SubscriptionDetailsModel): List<Row> {
        var offerString = ""
        // If the agreement request fails, offerString stays empty and the error action is shown,
        // but the rows are still built and returned. The checkbox then carries empty text.
        runCatching {
            offerString = interactor.getAgreement().oferta
        }.onFailure { e ->
            withContext(dispatchers.mainDispatcher) {
                // The failure handler switches to the main dispatcher because this code is reached
                // from coroutines launched on the io dispatcher.
                PayScreenRowsErrorAction(this@SubscriptionsPayViewModel, e).show()
            }
        }.openPinCodeOnUnauthorized(navigationDelegate)
        val list = mutableListOf<Row>()
        val cardNumber = model.pan
        // With no pan, an add-card button takes the place of the selected card; both open the card
        // binding, to change the card (SelectCardAction) or to add one (AddCardWidgetAction).
        val keyWidget: Row = if (cardNumber != null) {
            SelectedCardWithChangeButtonDelegateRow.Data(
                cardNumber = cardNumber,
                marginStart = resourcesProvider.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.space8),
                marginEnd = resourcesProvider.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.space8),
                marginTop = resourcesProvider.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.space8),
                marginBottom = resourcesProvider.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.space8),
                changeCardButtonClickedCallback = RowCallback(SelectCardAction(this)),
                changeCardText = localizationProvider.getString(R.string.common_presentation_change_the_card)
            ).let { SelectedCardWithChangeButtonDelegateRow(it.hashCode(), it) }
        } else {
            AddCardButtonDelegateRow.Data(
                marginStart = resourcesProvider.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.space8),
                marginEnd = resourcesProvider.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.space8),
                marginTop = resourcesProvider.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.space8),
                marginBottom = resourcesProvider.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.space8),
                text = resourcesProvider.getString(R.string.common_presentation_card_button_text),
                addCardButtonClickedCallback = RowCallback(AddCardWidgetAction(this))
            ).let { AddCardButtonDelegateRow(it.hashCode(), it) }
        }
        // Each add uses list.size as the index, so it appends. The final order is title, price
        // card, card widget, agreement checkbox and bottom text, even though keyWidget is built
        // first.
        list.add(
            list.size,
            DescriptionRow.Data(
                text = localizationProvider.getString(R.string.subscriptions_payment),
                styleResId = com.google.android.material.R.style.TextAppearance_MaterialComponents_Headline5
            ).toRow(
                id = "TITLE_ID"
            )
        )
        // Each price field falls back to a second source. The discount comes from percentOfSale,
        // or else subtitle. Both priceWithDiscount and priceForMonth come from graceCostText, or
        // else costText. For example, when graceCostText is null and costText is set, both fields
        // show costText. The marketing text is split: its secondText becomes priceWithoutDiscount
        // and its firstText becomes marketingCostText, and both are null when there is no
        // marketing text.
        val cardRow = CardPaymentOfSubscriptionRow.Data(
            model = SubscriptionPaymentCardModel(
                percentDiscount = model.priceBlock.percentOfSale ?: model.priceBlock.subtitle,
                percentDiscountOfHeadView = model.priceBlock.percentOfSale ?: model.priceBlock.subtitle,
                titleDiscountOfHeadView = null,
                priceWithDiscount = model.priceBlock.graceCostText ?: model.priceBlock.costText,
                priceWithoutDiscount = model.priceBlock.marketingCostText?.let { marketingCostText ->
                    marketingCostText.secondText
                },
                priceForMonth = model.priceBlock.graceCostText ?: model.priceBlock.costText,
                totalPeriod = model.priceBlock.totalPeriod,
                marketingCostText = model.priceBlock.marketingCostText?.let { marketingCostText ->
                    marketingCostText.firstText
                }
            ),
            startMarginInPx = resourcesProvider.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.space8),
            endMarginInPx = resourcesProvider.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.space8),
            topMarginInPx = resourcesProvider.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.space16),
            bottomMarginInPx = resourcesProvider.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.space16),
            typeCard = CardPaymentOfSubscriptionView.TypeOfCard.LIGHT_PURPLE_CARD
        ).let { CardPaymentOfSubscriptionRow(id = "CARD_PAYMENT_OF_SUBSCRIPTION_ROW", hash = it.hashCode(), data = it) }
        list.add(list.size, cardRow)
        list.add(
            list.size,
            keyWidget
        )
        // The checkbox id is fixed, and rowType comes from the data's hashCode. The change handler
        // passes false for anything but true, so a null state counts as unchecked.
        list.add(
            list.size,
            CheckboxWithTextRow.Data(
                text = offerString,
                isChecked = isAgreementChecked,
                onCheckedChange = { isChecked -> CheckedChangeAction(this)(isChecked == true) },
                onLinkClick = PdfViewerAction(this)
            ).let { CheckboxWithTextRow(id = "CHECKED_BOX_ID", rowType = it.hashCode(), data = it) }
        )
        // A missing smallOfertaText is shown as an empty description rather than leaving the row
        // out.
        list.add(
            list.size,
            DescriptionRow.Data(
                text = model.smallOfertaText ?: "",
                styleResId = com.google.android.material.R.style.TextAppearance_Material3_BodySmall
            ).toRow(
                id = "BOTTOM_TEXT_ID"
            )
        )
        return list
    }

    private suspend fun createScreenData(model: SubscriptionDetailsModel): SubscriptionsPayScreenData {
        val items = createPayScreenRows(model)
        // The action is read after the rows are built, so a failure while building the rows leaves
        // the previous action in place.
        model.button?.let { button ->
            button.action?.let {
                currentActionByButton = ButtonAction.fromStringValue(it)
            }
        }
        // With no button in the model, the text is empty. The button is enabled only when the
        // agreement is checked and cardId is neither null nor empty, so a cardId of "" keeps it
        // disabled.
        return SubscriptionsPayScreenData(
            rows = items,
            button = ButtonView.Data(
                buttonText = model.button?.text ?: "",
                isEnabled = isAgreementChecked && !cardId.isNullOrEmpty()
            )
        )
    }

    /**
     * The header and body text come straight from the status model, while the button text is a
     * fixed resource string.
     */
    fun showSuccessScreen(statusModel: SubscriptionStatusModel) {
        navigationDelegate.navigateTo(
            AppScreen.Result(
                args = ResultArgs(
                    resultColor = ResultColor.GREEN,
                    resultContentIcon = ResultContentIcon.MONEY,
                    headerText = statusModel.title,
                    contentText = statusModel.text,
                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                    buttonText = resourcesProvider.getString(R.string.subscriptions_write_to_us),
                    buttonAction = args?.moveToScreen ?: ResultButtonAction.PAYMENT
                )
            )
        )
    }

    fun onLoadData() {
        // Loading is switched on before the request starts; loadPayScreenData switches it off.
        loadingLiveData.sendEvent(true)
        // Launching in viewModelScope cancels the load when the view model is cleared.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            loadPayScreenData()
        }
    }

    /**
     * Performs the same full reload as onLoadData, so it switches the loading flag on again.
     */
    fun refresh() {
        onLoadData()
    }

    fun backPressed() {
        navigationDelegate.back()
    }

    fun onButtonClick() {
        // This metric flag request is launched on every click, whether or not the payment goes
        // ahead, and its result is not used here.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            metricsWrapperProvider.getFlag(resourcesProvider.getString(R.string.subscription), false)
        }
        // The check repeats the button's enabled rule except that cardId only has to be non-null,
        // so an empty cardId still passes here.
        if (isAgreementChecked && cardId != null) {
            // The loading flag is posted before subscriptionId is checked, so a null id leaves
            // loading switched on with no request started.
            loadingLiveData.sendEvent(true)
            subscriptionId?.let {
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    paySubscription(action = currentActionByButton, id = it)
                }
            }
        } else {
            // Reached when the agreement is unchecked or no card is bound, and shows a warning
            // instead of paying.
            warningLiveData.sendEvent(
                WarningArgs(
                    headerText = resourcesProvider.getString(R.string.common_presentation_be_careful),
                    contentText = resourcesProvider.getString(R.string.common_presentation_not_all_data_filled_in),
                    buttonText = resourcesProvider.getString(R.string.common_presentation_got_it)
                )
            )
        }
    }

    /**
     * The flag is set before navigating. A null errorMessage is replaced by the localized generic
     * message, and the result button only goes back.
     */
    fun showError(errorMessage: String? = null) {
        this.isErrorShown = true
        navigationDelegate.navigateTo(
            AppScreen.Result(
                args = ResultArgs(
                    resultColor = ResultColor.RED,
                    resultContentIcon = ResultContentIcon.ERROR,
                    headerText = localizationProvider.getString(R.string.subscriptions_oops),
                    contentText = errorMessage
                        ?: localizationProvider.getString(R.string.subscriptions_something_went_wrong),
                    headerTextStyle = ResultTextStyle.LARGE_CENTER,
                    contentTextStyle = ResultTextStyle.SMALL_CENTER,
                    buttonText = resourcesProvider.getString(R.string.common_presentation_there_is_),
                    buttonAction = ResultButtonAction.BACK
                )
            )
        )
    }

    private companion object
}
