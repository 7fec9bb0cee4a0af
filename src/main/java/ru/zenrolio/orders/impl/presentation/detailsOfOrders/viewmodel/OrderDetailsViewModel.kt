/*
 * Loads one order's details and turns them into screen state for the order details screen.
 * loadData asks OrdersInteractor for the order on the IO dispatcher, then switches to the main
 * dispatcher to build the header fields and a list of rows. Those go out through screenData, while
 * loading and errorMessage report progress and failures. The rows are, in order: the refund rows,
 * the overdue-payment banner, the schedule title and one PaymentRow per schedule entry.
 * orderDetailsArgs must be assigned before loadData is called. Each refund row opens the refunds
 * screen through navigationDelegate.
 */
package ru.zenrolio.orders.impl.presentation.detailsOfOrders.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.date.core.extensions.formatDate
import ru.zenrolio.date.core.extensions.parseDate
import ru.zenrolio.date.core.extensions.today
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.orders.api.model.InfoRefundsArg
import ru.zenrolio.orders.api.model.OrderDetailsArgs
import ru.zenrolio.orders.impl.R
import ru.zenrolio.orders.impl.data.repository.model.RefundsOrdersModel
import ru.zenrolio.orders.impl.domain.orders.OrdersInteractor
import ru.zenrolio.orders.impl.presentation.detailsOfOrders.model.OrderDetailsScreenData
import ru.zenrolio.orders.model.OrderOnlineType
import ru.zenrolio.orders.impl.data.repository.model.StatusTypePayment
import ru.zenrolio.orders.model.StatusOrder
import ru.zenrolio.promo.api.PromoArgs
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.NotificationRow
import ru.zenrolio.ui.delegates.PaymentRow
import ru.zenrolio.ui.delegates.TextWithRightArrowRow
import ru.zenrolio.ui.views.items.PaymentTextCardLayoutView

/**
 * navigationDelegate is public so the screen can share it. Inside this class it feeds
 * openPinCodeOnUnauthorized and the refund-row click callbacks.
 */
internal class OrderDetailsViewModel(
    private val interactor: OrdersInteractor,
    val navigationDelegate: NavigationDelegate,
    private val resourceProvider: ResourcesProvider,
    private val dispatchers: DispatchersContainer,
    private val localizationProvider: LocalizationProvider,
    private val priceFormatter: PriceFormatter,
    ) : ViewModel() {

    /**
     * Receives one complete OrderDetailsScreenData per successful load, set with setValue rather
     * than sent as an event.
     */
    val screenData = LiveDataCreator<OrderDetailsScreenData>(MutableLiveData())

    /**
     * Carries the failure's message only when it is non-null, so an error without a message shows
     * nothing here.
     */
    val errorMessage = LiveDataCreator<String>(MutableLiveData())

    /**
     * Set to true before the request starts and to false on both the success and the failure path.
     */
    val loading = LiveDataCreator<Boolean>(MutableLiveData())

    /**
     * Supplies the order id to loadData. If it is still null at load time, an empty string is sent
     * as the id.
     */
    var orderDetailsArgs: OrderDetailsArgs? = null

    fun loadData() {
        // Sent on the calling thread before the coroutine starts, so the indicator appears before
        // any network work.
        loading.sendEvent(true)
        // The request runs on the IO dispatcher. Every LiveData update below is wrapped in
        // withContext(mainDispatcher).
        viewModelScope.launch(dispatchers.ioDispatcher) {
            runCatching {
                val orderId = orderDetailsArgs?.id ?: ""
                interactor.getOrderMoreInfo(orderId)
            }.openPinCodeOnUnauthorized(navigationDelegate).onSuccess { orderDetailsModel ->
                withContext(dispatchers.mainDispatcher) {
                    loading.sendEvent(false)
                    // A missing transactions block counts as 0 parts paid.
                    val amountPartOfPayment = orderDetailsModel.transactions?.total ?: 0

                    val shopTitle = orderDetailsModel.shopTittle
                    val dateCreatedOfOrder =
                        orderDetailsModel.date.parseDate("yyyy-MM-dd")
                    val nameCurrentYear = dateCreatedOfOrder.year

                    // The year is shown only when it differs from the current one. For example, an
                    // order dated 2023-03-05 viewed in 2024 uses "dd MMMM yyyy", while one from
                    // 2024 uses "dd MMMM".
                    val dateTemplate =
                        if (nameCurrentYear == today().year) {
                            "dd MMMM"
                        } else {
                            "dd MMMM yyyy"
                        }
                    // The order date uses the device locale, unlike the schedule month headers,
                    // which use ruLocale.
                    val dateOfOrder = dateCreatedOfOrder.formatDate(dateTemplate, Locale.getDefault())
                    val idOrder = orderDetailsModel.id
                    val statusOrder = orderDetailsModel.status
                    // Only OFFLINE gets the offline label; every other OrderOnlineType value gets
                    // the online one.
                    val typeOfShop =
                        if (OrderOnlineType.OFFLINE == orderDetailsModel.typeOrder) {
                            localizationProvider.getString(R.string.offline_order_record)
                        } else {
                            localizationProvider.getString(R.string.online_order_record)
                        }
                    // Each of the three sums stays null when amount or that field is missing, and
                    // null is passed on to the screen data.
                    val resultSum =
                        orderDetailsModel.amount?.total?.let { priceFormatter.format(it) }
                    val currentSum =
                        orderDetailsModel.amount?.paid?.let { priceFormatter.format(it) }
                    val needPaySum =
                        orderDetailsModel.amount?.remaining?.let { priceFormatter.format(it) }
                    val rowList = ArrayList<Row>()
                    // The banner is built here but added to rowList only after the refund rows, so
                    // refunds appear above it.
                    val notifyRow = when (orderDetailsModel.isOverDue) {
                        true -> {
                            val data = NotificationRow.Data(
                                titleText = localizationProvider.getString(R.string.overdue_payment),
                                descriptionText = localizationProvider.getString(R.string.must_pay_off_installment),
                                descriptionStyle = 2132083206,
                                backgroundColor = R.color.red3,
                                icon = R.drawable.ic_payment_warning,
                                marginTop = 0,
                                titleStyle = 2132083213,
                            )
                            // The row id is a fixed string and the content hash is the data's
                            // hashCode.
                            NotificationRow("OVERDUE_PAYMENT_ID_ROW", data.hashCode(), data)
                        }

                        false -> null
                    }
                    // Refund rows need both the hasRefunds flag and a non-null refunds object. If
                    // either is missing, no refund rows are added.
                    if (orderDetailsModel.hasRefunds) {
                        orderDetailsModel.refunds?.let { refunds ->
                            rowList.addAll(setRefunds(refunds, orderDetailsModel.typeOrder))
                        }
                    }

                    notifyRow?.let { nonNullRow -> rowList += nonNullRow }

                    // A headline row that sits between the banner or refund rows and the payment
                    // rows.
                    rowList.add(
                        DescriptionRow.Data(
                            text = resourceProvider.getString(R.string.payments_graphics),
                            styleResId = R.style.Headline3,
                        ).toRow("TITLE_ID_ROW"),
                    )

                    val schedule = orderDetailsModel.schedule

                    val list = ArrayList<PaymentRow>()
                    // index drives the displayed payment number, which is 1-based.
                    schedule.forEachIndexed { index, model ->
                        val date = model.date
                        val paymentAmount: String = priceFormatter.format(model.amount)
                        val tripleResX: String
                        val currentDate = today()
                        val deadlineDate = date.parseDate("yyyy-MM-dd")
                        // Holds whole days from today to the payment date, not months. Past due
                        // dates give negative counts.
                        val monthsBetween =
                            ChronoUnit.DAYS.between(currentDate, deadlineDate).toInt()
                        // 0, 1 and 2 days map to fixed words. Any other count, including negative
                        // ones, goes to the amount_day plural. For example, a due date 5 days away
                        // gives getQuantityString(amount_day, 5, 5).
                        tripleResX =
                            when (monthsBetween) {
                                0 -> localizationProvider.getString(R.string.today)
                                1 -> localizationProvider.getString(R.string.tomorrow)
                                2 -> localizationProvider.getString(R.string.after_tomorrow)
                                else ->
                                    resourceProvider.getQuantityString(
                                        R.plurals.amount_day,
                                        monthsBetween,
                                        monthsBetween,
                                    )
                            }

                        // A missing card number becomes an empty string.
                        val panNumber = model.panCardNumber ?: ""
                        val paidDate = deadlineDate

                        val dateCreatedOfPayment1 =
                            model.date.parseDate("yyyy-MM-dd").year

                        // This uses the same rule as the order date: the year is shown only for
                        // payments outside the current year.
                        val paymentFormatted =
                            if (dateCreatedOfPayment1 == today().year) {
                                "dd MMMM"
                            } else {
                                "dd MMMM yyyy"
                            }
                        val dateOfPayment = deadlineDate.formatDate(paymentFormatted, Locale.getDefault())
                        // The when has no else branch, so it covers every StatusTypePayment value
                        // and picks the card colour for each.
                        val typeOfPayment =
                            when (model.status) {
                                StatusTypePayment.PAID ->
                                    PaymentTextCardLayoutView.TypeOfPayment.GREEN_PAYMENT
                                StatusTypePayment.PLANNED ->
                                    PaymentTextCardLayoutView.TypeOfPayment.PURPLE_PAYMENT
                                StatusTypePayment.CANCELLED ->
                                    PaymentTextCardLayoutView.TypeOfPayment.GREY_PAYMENT
                                StatusTypePayment.FAILED ->
                                    PaymentTextCardLayoutView.TypeOfPayment.RED_PAYMENT
                            }
                        // The month header is found by position in the full schedule list, looked
                        // up with indexOf rather than taken from index.
                        val positionInSchedule = schedule.indexOf(model)

                        // The month name is shown only for the first payment of each month
                        val monthName =
                            when {
                                // The first entry always gets a header, so the lookup of the
                                // previous entry below never reads position -1.
                                positionInSchedule == 0 ->
                                    deadlineDate.month.getDisplayName(
                                        TextStyle.FULL_STANDALONE,
                                        ruLocale,
                                    )
                                else -> {
                                    val previousDate = schedule[positionInSchedule - 1].date

                                    // Only the month is compared, not the year. Given entries
                                    // dated 2024-05-10, 2024-05-25 and 2024-06-10, the first shows
                                    // May, the second shows nothing and the third shows June.
                                    if (previousDate.parseDate("yyyy-MM-dd").month != deadlineDate.month) {
                                        deadlineDate.month.getDisplayName(
                                            TextStyle.FULL_STANDALONE,
                                            ruLocale,
                                        )
                                    } else {
                                        null
                                    }
                                }
                            }
                        // All four status descriptions are filled for every row. The row itself
                        // picks which one to show from paymentType.
                        val data =
                            PaymentRow.Data(
                                numberOfPayment = "${index + 1}",
                                descriptionForPlannedPayment = tripleResX,
                                descriptionForPaidPayments = localizationProvider.getString(2132018062),
                                descriptionForCancelledPayments = localizationProvider.getString(2132018059),
                                descriptionForFailedPayments = localizationProvider.getString(2132018061),
                                valueOfPayment = paymentAmount,
                                cardByPayment = panNumber,
                                date = paidDate,
                                dateOfPayment = dateOfPayment,
                                paymentType = typeOfPayment,
                                month = monthName,
                            )
                        // model.id serves as the stable row id, and data.hashCode marks content
                        // changes.
                        list += PaymentRow(model.id, data.hashCode(), data)
                    }

                    rowList.addAll(list)

                    // The whole screen state is published in one value, so the header and rows
                    // update together.
                    screenData.setValue(
                        OrderDetailsScreenData(
                            shopTitle = shopTitle,
                            dateOfOrder = dateOfOrder,
                            idOrder = idOrder,
                            status = statusOrder,
                            typeOfShop = typeOfShop,
                            amountPartOfPayment = amountPartOfPayment,
                            resultSum = resultSum,
                            currentSum = currentSum,
                            needPaySum = needPaySum,
                            row = rowList,
                        ),
                    )
                }
            }.onFailure { error ->
                withContext(dispatchers.mainDispatcher) {
                    // Loading is cleared before the error is reported, mirroring the success path.
                    loading.sendEvent(false)
                    error.message?.let { errorMessage.sendEvent(it) }
                }
            }
        }
    }

    /**
     * Builds the two refund rows in a fixed order: the total refunded first, then the amount still
     * being processed.
     */
    private fun setRefunds(
        refunds: RefundsOrdersModel,
        typeOrder: OrderOnlineType,
    ): List<TextWithRightArrowRow> {
        // Only this first row draws a divider after it (needLineAfter = true), which separates it
        // from the second row.
        val paidData =
            TextWithRightArrowRow.Data(
                text = resourceProvider.getString(R.string.total_sum_refunds_order_details),
                price = priceFormatter.format(refunds.total),
                needLineAfter = true,
                onItemClickedCallback = RowCallback {
                    // This opens the refunds screen with a null argument, so no order type is
                    // passed.
                    navigationDelegate.navigateTo(
                        AppScreen.InfoRefunds(
                            InfoRefundsArg(null)
                        )
                    )
                },
            )
        // Both refund rows use fixed string ids, so each appears at most once in the list.
        val paidRow = TextWithRightArrowRow("REFUND_PAID_ID_ROW", paidData.hashCode(), paidData)
        val remainingData =
            TextWithRightArrowRow.Data(
                text =
                    resourceProvider.getString(R.string.total_sum_refunds_order_details_processed),
                price = priceFormatter.format(refunds.processed),
                needLineAfter = false,
                onItemClickedCallback = RowCallback {
                    // This opens the refunds screen with the order's type value taken from the
                    // OrderOnlineType.
                    navigationDelegate.navigateTo(
                        AppScreen.InfoRefunds(
                            InfoRefundsArg(typeOrder = typeOrder.typeOrder)
                        )
                    )
                },
            )
        val remainingRow =
            TextWithRightArrowRow("REFUND_REMAINING_ID_ROW", remainingData.hashCode(), remainingData)
        return listOf(paidRow, remainingRow)
    }

    /**
     * Returns a lambda instead of navigating right away. Navigation to the promo screen with
     * default PromoArgs happens only when the lambda is invoked.
     */
    private fun createPromoHalvaCard(): () -> Unit = {
        navigationDelegate.navigateTo(AppScreen.Promo(PromoArgs()))
    }

    companion object {
        /**
         * Fixes the schedule month headers to Russian standalone month names, whatever the device
         * locale.
         */
        val ruLocale = Locale("ru", "RU")
    }
}
