/*
 * Drives a paged merchant list screen by merging an optional subscription banner row and pages of
 * merchant card rows into one MerchantsScreenData, kept in screenData and published through
 * screenState. onLoadData runs loadShopBanner and then, if no rows are held yet, loadMerchants for
 * page 1. loadNextPage appends the following page at most once per latch. onRefreshData drops the
 * held rows and reloads from page 1. Each merchants load collects a flow from the interactor and
 * maps it to rows; when the flow ends it clears isLoading and isRefreshing, and it posts
 * errorEvent if the flow fails.
 */
package ru.zenrolio.merchant.impl.presentation.allshops.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.onUnauthorizedErrorOpenPinCode
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.merchant.impl.R
import ru.zenrolio.merchant.impl.domain.MerchantInteractor
import ru.zenrolio.merchant.impl.presentation.allshops.mapper.MerchantModelToCardRowMapper
import ru.zenrolio.merchant.impl.presentation.allshops.model.MerchantsScreenData
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.ErrorModel
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.value
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.subscriptions.api.SubscriptionDetailsArgs
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.PremiumSubscriptionRow
import ru.zenrolio.ui.views.items.PremiumSubscriptionCardView

/**
 * screenData is the working copy and screenState is only set when a banner or page load finishes,
 * so a list cleared by onRefreshData is not shown until the reloaded page arrives.
 */
@Suppress("TooManyFunctions", "TooGenericExceptionCaught")
class MerchantViewModel(
    private val interactor: MerchantInteractor,
    private val navigationDelegate: NavigationDelegate,
    private val localizationProvider: LocalizationProvider,
    private val merchantMapper: MerchantModelToCardRowMapper,
    private val resourcesProvider: ResourcesProvider,
    private val configProvider: ConfigProvider,
    private val dispatchers: DispatchersContainer,
    private val metricsWrapperProvider: MetricsWrapperProvider,
) : ViewModel() {

    companion object {
        private const val ROW_ID_SUBSCRIPTION_BANNER = "ROW_ID_SUBSCRIPTION_BANNER"
        private const val ROW_ID_HEAD_TITLE_SHOP = "ROW_ID_HEAD_TITLE_SHOP"
        private const val ROW_ID_HEAD_DESCRIPTION_SHOP = "ROW_ID_HEAD_DESCRIPTION_SHOP"
        /**
         * Used here only as the hasNext threshold; getMerchants is given just the page number.
         */
        private const val MERCHANTS_PER_PAGE = 20
    }

    /**
     * Turned on by onLoadData only while no merchants are held, and turned off when a merchants
     * flow completes or fails.
     */
    val isLoading = LiveDataCreator(MutableLiveData<Boolean>(false))
    val title = LiveDataCreator(MutableLiveData<String>())
    val screenState = LiveDataCreator(MutableLiveData<MerchantsScreenData>())
    val errorEvent = LiveDataCreator(MutableLiveData<Event<ErrorModel>>())
    /**
     * Nothing in this class sets it to true; it is only reset to false when a load ends.
     */
    val isRefreshing = LiveDataCreator(MutableLiveData<Boolean>(false))
    /**
     * Fired only by loads started from onRefreshData, just before the refreshed screenState is
     * set.
     */
    val forceUpdateEvent = LiveDataCreator(MutableLiveData<Event<Unit>>())
    /**
     * Starts with empty head texts, no rows and no banner; the localized head rows replace the
     * placeholders on the first page that maps to non-null rows.
     */
    private var screenData: MerchantsScreenData = MerchantsScreenData(
        merchants = listOf(),
        headTitle = DescriptionRow.Data(
            text = "",
            styleResId = R.style.AppTextAppearance_Medium_Default_TextPrimary,
            topMargin = R.dimen.dp_20,
        ).toRow(ROW_ID_HEAD_TITLE_SHOP),
        headDescription = DescriptionRow.Data(
            text = "",
            styleResId = R.style.AppTextView_TextLight_Secondary,
            topMargin = R.dimen.dp_20,
        ).toRow(ROW_ID_HEAD_DESCRIPTION_SHOP),
        bannerSubscription = null,
        hasNext = false,
        currentPage = 1,
    )
    /**
     * One-based page number for the next getMerchants call; loadNextPage increments it and
     * onRefreshData resets it to 1.
     */
    private var page = 1
    /**
     * Count of 1 lets loadNextPage act once; the fragment sets a fresh latch each time a page
     * is shown, so the next page is asked for at most once per shown page.
     */
    var initLatch = CountDownLatch(1)

    /**
     * Returns early when the config flag is off, which leaves any banner already in screenData in
     * place.
     */
    private suspend fun loadShopBanner() {
        if (!configProvider.getConfigDefault(R.string.merchant_subscription_banner_enabled)) return

        runCatching { interactor.getShopBanner() }
            .openPinCodeOnUnauthorized(navigationDelegate)
            .onSuccess { subscriptionBanner ->
                withContext(dispatchers.mainDispatcher) {
                    // The row is built and stored inside the main-dispatcher block, the same
                    // context in which screenState is set.
                    PremiumSubscriptionRow.Data(
                        titleHeader = subscriptionBanner.title,
                        description = subscriptionBanner.text,
                        violetButton = PremiumSubscriptionCardView.ButtonSubscriptionData(
                            buttonText = subscriptionBanner.button.text,
                            buttonType = PremiumSubscriptionCardView.TypeOfButtonSub.VIOLET_LONG_BUTTON,
                        ),
                        violetButtonCallback = RowCallback {
                            // The metrics call is launched on IO and not awaited, so navigation
                            // below happens straight after the tap.
                            viewModelScope.launch(dispatchers.ioDispatcher) {
                                metricsWrapperProvider.getFlag(
                                    key = resourcesProvider.getString(R.string.subscriptions_screen_pushed_from_analytics),
                                    flag = false,
                                )
                            }
                            val args = SubscriptionDetailsArgs(rootFragment = ResultButtonAction.MERCHANT)
                            navigationDelegate.navigateTo(AppScreen.SubscriptionDetails(args))
                        },
                        topMargin = resourcesProvider.getDimensionPixelSize(R.dimen.dp_12),
                        bottomMargin = resourcesProvider.getDimensionPixelSize(R.dimen.dp_12),
                        startMargin = resourcesProvider.getDimensionPixelSize(R.dimen.dp_24),
                        endMargin = resourcesProvider.getDimensionPixelSize(R.dimen.dp_24),
                    ).toRow(ROW_ID_SUBSCRIPTION_BANNER).let {
                        // Only bannerSubscription changes; merchants, head rows and paging fields
                        // keep their current values.
                        screenData = screenData.copy(bannerSubscription = it)
                        screenState.value = screenData
                    }
                }
            }
            .onFailure {
            }
    }

    /**
     * Requests the current page and appends its rows to those already held; forceUpdate only
     * decides whether forceUpdateEvent fires before the new state.
     */
    @Suppress("LongMethod")
    fun loadMerchants(forceUpdate: Boolean) {
        // The IO launch only assembles the chain; launchIn starts a separate collector in
        // viewModelScope, so the operators run in that scope's context.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            interactor.getMerchants(page)
                .onCompletion {
                    // onCompletion runs whether the flow ends normally or throws, including from
                    // later operators, so both spinners are cleared in either case.
                    isLoading.value = false
                    isRefreshing.value = false
                }
                .map { merchantMapper.mapAll(it) }
                .onEach { cardRows ->
                    if (cardRows != null) {
                        // New rows go after the rows already shown. Example: 20 shown plus a page
                        // of 20 gives 40, with the new 20 below.
                        val merchantsList = screenData.merchants + cardRows
                        // The head rows are rebuilt with localized text on every page, replacing
                        // the empty placeholders from the initial screenData.
                        val headTitle = DescriptionRow.Data(
                            text = localizationProvider.getString(R.string.merchants_screen_main_title),
                            styleResId = R.style.AppTextAppearance_Medium_Default_TextPrimary,
                            topMargin = R.dimen.dp_16,
                            startMargin = R.dimen.dp_0,
                            bottomMargin = R.dimen.dp_0,
                        ).toRow(ROW_ID_HEAD_TITLE_SHOP)
                        val headDescription = DescriptionRow.Data(
                            text = localizationProvider.getString(R.string.merchants_screen_main_description),
                            styleResId = R.style.AppTextView_TextLight_Secondary,
                            topMargin = R.dimen.dp_20,
                            startMargin = R.dimen.dp_0,
                            bottomMargin = R.dimen.dp_12,
                        ).toRow(ROW_ID_HEAD_DESCRIPTION_SHOP)

                        // hasNext example: a page of 20 rows gives true, while 7 or 0 rows give
                        // false; a null mapping result skips this block and leaves screenData
                        // unchanged.
                        screenData = MerchantsScreenData(
                            merchants = merchantsList,
                            headTitle = headTitle,
                            headDescription = headDescription,
                            bannerSubscription = screenData.bannerSubscription,
                            hasNext = cardRows.size >= MERCHANTS_PER_PAGE,
                            currentPage = page,
                        )
                        // With forceUpdate, the event is set before screenState, so observers
                        // receive it ahead of the refreshed list.
                        withContext(dispatchers.mainDispatcher) {
                            if (forceUpdate) forceUpdateEvent.value = Event(Unit)
                            screenState.value = screenData
                        }
                    }
                }
                .onUnauthorizedErrorOpenPinCode(navigationDelegate)
                .catch {
                    // The spinners are cleared again here on the main dispatcher, then errorEvent
                    // carries the localized load error; this catch sits after
                    // onUnauthorizedErrorOpenPinCode, so it handles whatever that step passes on.
                    withContext(dispatchers.mainDispatcher) {
                        isLoading.value = false
                        isRefreshing.value = false
                        errorEvent.value = Event(
                            ErrorModel(
                                message = localizationProvider.getString(R.string.merchants_error_load_title),
                                description = localizationProvider.getString(R.string.merchants_error_load),
                            ),
                        )
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    fun onLoadData() {
        // The title is set on every call, but isLoading is turned on only for an empty list, so
        // returning to a filled screen shows no loader.
        title.value = localizationProvider.getString(R.string.merchant_main_title)
        if (screenData.merchants.isEmpty()) {
            isLoading.value = true
        }
        viewModelScope.launch(dispatchers.ioDispatcher) {

            // The banner request is awaited first, so page 1 is asked for only after it finishes;
            // if rows are already held, only the banner is reloaded.
            loadShopBanner()
            if (screenData.merchants.isEmpty()) {
                loadMerchants(forceUpdate = false)
            }
        }
    }

    fun loadNextPage() {
        // Each call reads the count and then counts down. For example, page goes from 1 to 2 on
        // the first call, and later calls do nothing while the count is 0.
        if (initLatch.count == 1L) {
            page += 1
            loadMerchants(forceUpdate = false)
            initLatch.countDown()
        }
    }

    fun onRefreshData() {
        // Paging restarts at page 1 and the held rows are dropped, but the current banner is kept.
        page = 1
        screenData = screenData.copy(merchants = emptyList(), hasNext = false)

        viewModelScope.launch(dispatchers.ioDispatcher) {
            loadShopBanner()
            // The rows were cleared just above, so this check normally passes and page 1 loads
            // with forceUpdate, appending onto the emptied list.
            if (screenData.merchants.isEmpty()) {
                loadMerchants(forceUpdate = true)
            }
        }
    }
}
