/*
 * Drives the orders list screen with an active tab and an archived tab, publishing loading flags,
 * list rows, empty-state content and one-shot error events through LiveData holders. applyFilter
 * chooses the tab, or restores the last one from an in-memory store, then clears the list and
 * starts a load. Active orders are collected on the main dispatcher with the upstream moved to IO.
 * Archived orders run through a flow that maps models to rows and stops itself if the user has
 * switched back to the active tab. Both paths build rows with modelToRow, and when the list is
 * empty they fall back to updateEmptyScreen, whose content depends on the cached scoring status.
 */
package ru.zenrolio.orders.impl.presentation.allorders.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.zenrolio.date.core.extensions.formatDate
import ru.zenrolio.date.core.extensions.parseDate
import ru.zenrolio.date.core.extensions.today
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.onUnauthorizedErrorOpenPinCode
import ru.zenrolio.formatter.PriceFormatter
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.mvvm.core.ErrorModel
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.getValue
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.orders.api.model.OrderDetailsArgs
import ru.zenrolio.orders.impl.R
import ru.zenrolio.orders.impl.domain.orders.OrdersInteractor
import ru.zenrolio.orders.impl.presentation.allorders.model.EmptyViewScreenData
import ru.zenrolio.orders.impl.presentation.allorders.model.OrdersScreenData
import ru.zenrolio.orders.impl.presentation.allorders.model.SpannableInfoScreenData
import ru.zenrolio.orders.impl.presentation.delegates.CardOrderRow
import ru.zenrolio.orders.impl.storage.OrdersSelectedTypeInMemoryStorage
import ru.zenrolio.orders.model.FilterOrder
import ru.zenrolio.orders.model.OrderModel
import ru.zenrolio.orders.model.OrderOnlineType
import ru.zenrolio.orders.model.StatusOrder
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scoring.api.ScoringStartPageArgs
import ru.zenrolio.ui.views.layouts.CardPaymentWithProgressBarView
import ru.zenrolio.ui.views.layouts.CardPaymentWithProgressBarView.TypeOfDataPayment.DEFAULT_PAYMENT
import ru.zenrolio.ui.views.layouts.CardPaymentWithProgressBarView.TypeOfDataPayment.NEAR_PAYMENT
import ru.zenrolio.ui.views.layouts.CardPaymentWithProgressBarView.TypeOfDataPayment.OVERDUE_PAYMENT
import ru.zenrolio.ui.views.layouts.CardPaymentWithProgressBarView.TypeOfOrder.DEFAULT_ORDER
import ru.zenrolio.ui.views.layouts.CardPaymentWithProgressBarView.TypeOfOrder.ORDER_HAS_REFUNDS
import ru.zenrolio.ui.views.layouts.CardPaymentWithProgressBarView.TypeOfOrder.OVERDUE_ORDER
import ru.zenrolio.ui.views.layouts.ProgressBarPaymentView

/**
 * Holds the orders list state for both tabs; orders are loaded on the IO dispatcher and the
 * screen state is written on the main one.
 */
internal class OrdersViewModel(
    val interactor: OrdersInteractor,
    val navigationDelegate: NavigationDelegate,
    val localizationProvider: LocalizationProvider,
    val resourcesProvider: ResourcesProvider,
    val dispatchers: DispatchersContainer,
    val priceFormatter: PriceFormatter,
    val metricsWrapperProvider: MetricsWrapperProvider,
) : ViewModel() {

    /**
     * Becomes true once a list has been shown; applyFilter reads it to decide whether the next
     * load counts as cached.
     */
    val dataLoadedFlag =
        LiveDataCreator<Boolean>(MutableLiveData(false))
    /**
     * True while a visible refresh is running; each load path clears it on success, completion or
     * error.
     */
    val refreshingFlag =
        LiveDataCreator<Boolean>(MutableLiveData(false))
    val emptyScreenData =
        LiveDataCreator<EmptyViewScreenData>(MutableLiveData())
    /**
     * Mirrors filterOrder for the view; loadData also reads its current value, which is null until
     * applyFilter has run.
     */
    val filterLiveData =
        LiveDataCreator<FilterOrder>(MutableLiveData())
    val ordersScreenData =
        LiveDataCreator<OrdersScreenData>(MutableLiveData())
    /**
     * Carries one-shot error events, sent with sendEvent, from the archived-orders pipeline.
     */
    val spannableInfo =
        LiveDataCreator<ErrorModel>(MutableLiveData())

    var activeOrdersJob: Job? = null
    var archivedOrdersJob: Job? = null

    /**
     * Starts as ACTIVE and is changed only by applyFilter; the archived pipeline reads it to
     * detect a switch back to the active tab.
     */
    var filterOrder: FilterOrder = FilterOrder.ACTIVE

    /**
     * Volatile because the archive load writes it from an IO coroutine while updateEmptyScreen
     * reads it on the main thread; null means not yet fetched or fetch failed.
     */
    @Volatile
    var scoringStatus: ScoringStatus? = null

    /**
     * With a null orderFilter the last tab kept in OrdersSelectedTypeInMemoryStorage is restored,
     * so reopening the screen keeps the user's choice; a non-null value is also saved there.
     */
    fun applyFilter(
        orderFilter: FilterOrder? = null,
        forceUpdate: Boolean = false
    ) {
        if (orderFilter != null) {
            filterOrder = orderFilter
            OrdersSelectedTypeInMemoryStorage.selectedFilter = orderFilter
        } else {
            filterOrder = OrdersSelectedTypeInMemoryStorage.selectedFilter
        }

        filterLiveData.setValue(filterOrder)

        // Filter values other than ACTIVE and ARCHIVED update filterLiveData but start no load.
        when (filterOrder) {
            FilterOrder.ACTIVE -> {
                // The load counts as cached when a list was shown before or the caller forces it,
                // for example a repeat call after the first successful load gives true.
                val isDataCached = (dataLoadedFlag.getValue() == true) || forceUpdate
                // Clears the rows first so the previous tab's list is not visible while the new
                // one loads.
                updateOrdersScreen(OrdersScreenData(emptyList()))
                // Collection runs on the main dispatcher so showOrders can set LiveData directly,
                // while flowOn moves the interactor's upstream work to IO.
                activeOrdersJob = viewModelScope.launch(dispatchers.mainDispatcher) {
                    interactor.getActiveOrders(isDataCached)
                        .flowOn(dispatchers.ioDispatcher)
                        .onStart { ActiveOrdersCollector(isDataCached, this@OrdersViewModel)(this) }
                        .catch { ActiveOrdersErrorHandler(this@OrdersViewModel)(this, it) }
                        .collect { orders -> showOrders(orders) }
                }
            }
            FilterOrder.ARCHIVED -> {
                val isDataCached = (dataLoadedFlag.getValue() == true) || forceUpdate
                updateOrdersScreen(OrdersScreenData(emptyList()))
                // Launched on IO so the scoring status request inside loadArchivedOrders runs off
                // the main thread; the flow itself is started separately with launchIn.
                archivedOrdersJob = viewModelScope.launch(dispatchers.ioDispatcher) {
                    loadArchivedOrders(isDataCached)
                }
            }
            else -> Unit
        }
    }

    /**
     * Any delivered list ends the refresh and marks data as loaded; an empty list switches the
     * screen to the empty state instead of drawing rows.
     */
    private fun showOrders(orders: List<OrderModel>) {
        refreshingFlag.setValue(false)
        dataLoadedFlag.setValue(true)
        if (orders.isEmpty()) {
            updateEmptyScreen(this)
        } else {
            updateOrdersScreen(OrdersScreenData(modelToRow(this, orders)))
        }
    }

    /**
     * Passes whatever tab filterLiveData currently holds, possibly null, to OrdersLoader on the IO
     * dispatcher.
     */
    fun loadData() = loadData(this, filterLiveData.getValue())

    /**
     * Calls clear on the interactor's repository, the same repository the archived flow reads
     * from.
     */
    fun prepareOrders() = interactor.repository.clear()

    private fun updateOrdersScreen(data: OrdersScreenData){
        ordersScreenData.setValue(data)
    }

    /**
     * The expression body returns a lambda rather than navigating; navigation to the order details
     * happens only when that lambda is invoked, which is how modelToRow hands it to RowCallback.
     */
    fun orderClick(order: OrderModel) = {
        navigationDelegate.navigateTo(AppScreen.OrderDetails(OrderDetailsArgs(order.id)))
    }

    /**
     * Called only from the archived flow's onStart, and only when the load is not cached, so the
     * first archive load shows a refresh indicator.
     */
    private suspend fun CoroutineScope.showRefreshing() {
        refreshingFlag.setValue(true)
    }

    /**
     * The forceUpdate parameter receives applyFilter's cached flag, so true here means skip the
     * refresh indicator.
     */
    private suspend fun CoroutineScope.loadArchivedOrders(forceUpdate: Boolean) {
        // Scoring status is fetched once; a failure is swallowed and leaves it null, so the next
        // archive load tries again.
        if (scoringStatus == null) {
            runCatching { interactor.paymentsProvider.getScoringStatus() }
                .onSuccess { scoringStatus = it }
        }
        // Stages after flowOn run in viewModelScope, so the row updates and flag writes below
        // happen on its main dispatcher.
        interactor.repository.getArchivedOrders()
            .flowOn(dispatchers.ioDispatcher)
            .onStart { if (!forceUpdate) showRefreshing() }
            .onCompletion { refreshingFlag.setValue(false) }
            .map { modelToRow(this@OrdersViewModel, it) }
            .distinctUntilChanged()
            .onEach { rows ->
                // отменяем job, если мы действительно приняли список архивных заказов
                if (filterOrder == FilterOrder.ACTIVE) {
                    // A list arriving after the user has moved to the active tab must not
                    // overwrite the active rows, so the load is cancelled and the exception ends
                    // this collection.
                    archivedOrdersJob?.cancel()
                    coroutineContext.cancelChildren()
                    throw CancellationException()
                }

                // Rows plus empty-screen data with a blank head and the promo flag are published
                // together when the archive has orders.
                if (rows.isNotEmpty()) {
                    updateOrdersScreen(OrdersScreenData(rows))
                    emptyScreenData.setValue(
                        EmptyViewScreenData(
                            head = "",
                            visiblePromoHalva = true,
                        )
                    )
                } else {
                    // An empty archive clears the rows and shows the status-dependent empty
                    // screen.
                    updateOrdersScreen(OrdersScreenData(emptyList()))
                    updateEmptyScreen(this@OrdersViewModel)
                }
                dataLoadedFlag.setValue(true)
            }
            .onUnauthorizedErrorOpenPinCode(navigationDelegate)
            .catch { exception ->
                if (exception is CancellationException) throw exception
                // Cancellation was rethrown above, so only real failures reach here; they stop the
                // refresh and surface the exception message as a one-shot error.
                refreshingFlag.setValue(false)
                spannableInfo.sendEvent(ErrorModel(exception.message))
            }
            .launchIn(viewModelScope)
    }

    companion object {

        /**
         * Builds one CardOrderRow per order; the view model is passed in because the companion has
         * no instance of its own.
         */
        private fun modelToRow(viewModel: OrdersViewModel, data: List<OrderModel>): List<CardOrderRow> {
            return data.map { model->
                val cardPaymentData = with(viewModel.localizationProvider) {
                    // Overdue takes priority over refunds, so an order that is both gets the
                    // overdue header.
                    if (model.isOverDue) {
                        CardPaymentWithProgressBarView.DataTypeOrder(
                            OVERDUE_ORDER,
                            getString(R.string.overdue_header)
                        )
                    } else if (model.hasRefunds) {
                        CardPaymentWithProgressBarView.DataTypeOrder(
                            ORDER_HAS_REFUNDS,
                            getString(R.string.has_refund_notification_header)
                        )
                    } else {
                        CardPaymentWithProgressBarView.DataTypeOrder(DEFAULT_ORDER, null)
                    }
                }
                val transaction = model.transactions
                val nextDatePay = transaction?.nextDate
                val nextPayment: CardPaymentWithProgressBarView.DataNexpPayment? =
                    if (!nextDatePay.isNullOrEmpty()) {
                        // nextDate is read in yyyy-MM-dd form; a null or empty value yields no
                        // next-payment block at all.
                        val dateNextPay = parseDate(nextDatePay, "yyyy-MM-dd")
                        // Day count from today to the next payment date; past dates give negative
                        // values.
                        val days = ChronoUnit.DAYS.between(today(), dateNextPay).toInt()
                        val keyOrNumber = with(viewModel.localizationProvider) {
                            // Overdue orders always show the formatted payment date with
                            // OVERDUE_PAYMENT, whatever the day count is.
                            if (model.isOverDue) {
                                formatOrderDate(nextDatePay) to OVERDUE_PAYMENT
                            } else {
                                when (days) {
                                    0 -> getString(R.string.order_retrun_card_paid_today) to NEAR_PAYMENT
                                    1 -> getString(R.string.order_retrun_card_paid_tomorrow) to NEAR_PAYMENT
                                    2 -> getString(R.string.order_retrun_card_paid_beforethetomorrow) to NEAR_PAYMENT
                                    in Int.MIN_VALUE..7 -> with(viewModel.resourcesProvider) {
                                        // Recomputes the same day count from the same date for the
                                        // plural lookup.
                                        val days = ChronoUnit.DAYS.between(today(), parseDate(nextDatePay, "yyyy-MM-dd")).toInt()
                                        getQuantityString(R.plurals.order_retrun_card_paid_days, days, days)
                                          } to NEAR_PAYMENT
                                    else -> formatOrderDate(nextDatePay) to DEFAULT_PAYMENT
                                }
                            }
                        }
                        CardPaymentWithProgressBarView.DataNexpPayment(keyOrNumber.first, keyOrNumber.second)
                    } else null

                val amount = model.amount
                val orderDate = formatOrderDate(model.date)
                val nameShop = model.shopTittle
                val statusOrder = model.status
                // Cancelled orders get a status label, and the same condition is passed to the
                // progress data.
                val cancellationText = if (statusOrder == StatusOrder.CANCELLED) viewModel.resourcesProvider.getString(
                    ru.zenrolio.orders.impl.R.string.order_status_canceled
                ) else null
                val typeOrderText =
                    if (OrderOnlineType.OFFLINE == model.orderOnlineType) viewModel.localizationProvider.getString(
                        ru.zenrolio.orders.impl.R.string.retrun_card_type_order_offline
                    ) else viewModel.localizationProvider.getString(
                        ru.zenrolio.orders.impl.R.string.retrun_card_type_order_online
                    )
                // Missing amounts count as zero, so an order without amount data shows both sums
                // formatted from 0.
                val sum = amount?.paid ?: 0F
                val amountPayString = viewModel.priceFormatter.format(sum)
                val amountTotalString = viewModel.priceFormatter.format(amount?.total ?: 0f)
                // With no transactions these toString calls produce the text null for the
                // completed and total counts.
                val completed = transaction?.completed.toString()
                val total = transaction?.total.toString()
                val dataProgress = ProgressBarPaymentView.Data(
                    amountPayString, amountTotalString, completed, total, statusOrder == StatusOrder.CANCELLED
                )
                // Wraps the lambda returned by orderClick, so tapping the row opens that order's
                // details.
                val onClick = RowCallback(viewModel.orderClick(model))
                val cardOrderRow = CardOrderRow.Data(
                    typeOfOrder = cardPaymentData,
                    dataOfNextPayment = nextPayment,
                    dataOfBought = orderDate,
                    nameOfShop = nameShop,
                    statusOrderIsCanceled = cancellationText,
                    typeOfShop = typeOrderText,
                    progressData = dataProgress,
                    itemClickedCallback = onClick
                )
                // The row is keyed by the order id and also carries the hash of its data next to
                // the data itself.
                CardOrderRow(model.id, cardOrderRow.hashCode(), cardOrderRow)
            }.toList()
        }

        /**
         * Dates in the current year are shown as day and month name only; dates in other years
         * also get the year, using the device's default locale.
         */
        private fun formatOrderDate(date: String): String {
            val parsedDate = parseDate(date, "yyyy-MM-dd")
            val pattern = if (parsedDate.year == today().year)
                "dd MMMM" else "dd MMMM yyyy"
            return parsedDate.formatDate(
                pattern,
                Locale.getDefault()
            )
        }

        /**
         * Picks the empty-state content from the cached scoring status; null or any unlisted
         * status gives only the header.
         */
        private fun updateEmptyScreen(viewModel: OrdersViewModel) {
            val emptyScreenData = when (viewModel.scoringStatus) {

                // Without an active scoring, the empty screen offers a link to the partial payment
                // start page, opened with back navigation, and a button label.
                ScoringStatus.NOT_INITIATED, ScoringStatus.RESCORING_ALLOWED -> {

                    EmptyViewScreenData(
                        head = viewModel.localizationProvider.getString(
                            R.string.empty_screen_orders_head
                        ),
                        description = SpannableInfoScreenData(
                            descriptionText =
                            viewModel.localizationProvider.getString(
                                R.string.empty_screen_orders_activate_partial_payment
                            ),
                            actionForLink = {
                                viewModel.navigationDelegate.navigateTo(
                                    AppScreen.ActivatePartialPaymentStartPage(
                                        ScoringStartPageArgs.createBack()
                                    )
                                )
                            },
                        ),
                        labelButton = viewModel.localizationProvider
                            .getString(
                                R.string.empty_screen_orders_partial_label
                            )
                    )
                }
                // For an approved scoring, the description joins two strings with a line break and
                // highlights one fragment inside it.
                ScoringStatus.APPROVED -> {
                    val title = viewModel.localizationProvider.getString(
                        R.string.empty_screen_orders_head
                    )
                    val orderSummary = viewModel.resourcesProvider
                    val fullTextEmptyNoLimits =
                        with(orderSummary) {
                            getString(R.string.empty_screen_orders_text_link)
                        }
                        val boldText = with(viewModel.resourcesProvider) {
                             getString(R.string.empty_screen_halva_replanish)
                        }
                    val emptyScreenNoOrdersView = with(viewModel.localizationProvider) {
                        val description = fullTextEmptyNoLimits +
                                "\n" + getString(
                            R.string.empty_screen_orders_link
                                )
                        // The highlighted part is located inside the combined text
                        val boldStart = description.indexOf(boldText)
                        SpannableInfoScreenData(
                            true,
                            description,
                            boldText,
                            {
                                // Replaces the navigation stack with the bottom navigation opened
                                // on the payments tab.
                                viewModel.navigationDelegate.newRootScreen(
                                    AppScreen.BottomNavigation.forTab(
                                        Tab.PAYMENTS
                                    )
                                )
                            },
                            orderSummary.getColor(R.color.orders_link_text),
                            boldStart,
                            boldText.length + boldStart
                        )
                    }

                    EmptyViewScreenData(head = title, description = emptyScreenNoOrdersView)
                }
                else -> {
                    EmptyViewScreenData(head = viewModel.localizationProvider.getString(
                        R.string.empty_screen_orders_head
                    ))
                }
            }
            // Published through the view model's emptyScreenData; the local value of the same name
            // only shadows it within this function.
            viewModel.emptyScreenData.setValue(emptyScreenData)
        }

        /**
         * Runs OrdersLoader on the IO dispatcher with the given filter and false as its third
         * argument.
         */
        private fun loadData(viewModel: OrdersViewModel, filter: FilterOrder?) {
            viewModel.viewModelScope.launch(viewModel.dispatchers.ioDispatcher) {
                OrdersLoader(viewModel, filter, false).load()
            }
        }
    }
}
