/*
 * Builds the rows of a merchant details screen and keeps them in step with user taps. onLoadData
 * takes the merchant id from args and fetches details on the IO dispatcher. It then assembles rows
 * in a fixed order (shop type, title, amount variants, subscription banner, payment tips,
 * addresses) and publishes them through publishScreenData on the main dispatcher. Two lists are
 * shared state, the private rows list and the numbered steps in addressRows, and
 * listWithAddressRows merges them each time screenData is built. Tip taps (refreshInfoRows) and
 * the "more addresses" tap each replace only one of the two lists and then republish. args must be
 * set before onLoadData is called, otherwise nothing loads.
 */
package ru.zenrolio.merchant.impl.presentation.detailsOfShop.viewmodel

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
import ru.zenrolio.merchant.impl.data.repository.model.MerchantDetailsModel
import ru.zenrolio.merchant.impl.data.repository.model.MerchantOnlineType
import ru.zenrolio.merchant.impl.domain.MerchantInteractor
import ru.zenrolio.merchant.impl.presentation.delegate.AddressRow
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.model.MerchantArgs
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.model.MerchantDetailsScreenData
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.mvvm.core.value
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.subscriptions.api.AdvantageSubscription
import ru.zenrolio.subscriptions.api.SubscriptionBottomSheetArgs
import ru.zenrolio.ui.delegates.AmountPartInChipGroupRow
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.ListItemNumberedRow
import ru.zenrolio.ui.delegates.PaymentHowToPayRow
import ru.zenrolio.ui.delegates.SubscriptionBannerRow
import ru.zenrolio.ui.delegates.TypeMerchantRow
import ru.zenrolio.ui.views.items.PaymentsHowToPayView
import ru.zenrolio.ui.views.layouts.TypeBanner

/**
 * Holds screen state in LiveData wrappers; navigationDelegate is public and is also used here to
 * open the subscription bottom sheet from a banner tap.
 */
class MerchantDetailsViewModel(
    private val interactor: MerchantInteractor,
    val navigationDelegate: NavigationDelegate,
    private val localizationProvider: LocalizationProvider,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: DispatchersContainer,
    private val metricsWrapperProvider: MetricsWrapperProvider,
) : ViewModel() {

    /**
     * Must hold a non-null id before onLoadData runs, which otherwise returns without doing any
     * work.
     */
    var args: MerchantArgs? = null
    /**
     * Filled with details.url after a successful load, not with the merchant title.
     */
    var shopName: String? = null

    val isLoading = LiveDataCreator<Boolean>(MutableLiveData())
    val screenData = LiveDataCreator<MerchantDetailsScreenData>(MutableLiveData())
    val errorMessage = LiveDataCreator<String>(MutableLiveData())

    /**
     * Position of the selected tip among the tips actually present in the response, or null when
     * none is selected; tapping the selected tip clears it.
     */
    val selectedTipIndex = LiveDataCreator<Int?>(MutableLiveData())

    /**
     * Rows built by onLoadData; replaced by a new list at the start of each build and again when
     * all addresses are expanded.
     */
    private var rows: MutableList<Row> = mutableListOf()

    /**
     * Despite its name, holds the numbered tip step rows built by refreshInfoRows;
     * listWithAddressRows merges them into rows on every publish.
     */
    private var addressRows: List<Row> = mutableListOf()

    /**
     * Добавляет строки адресов в конец списка [rows]
     *
     * @param [withTitle] показывать все адреса, иначе не более четырёх
     * @param [addresses] список адресов для отображения
     */
    private fun addAddressRows(withTitle: Boolean, addresses: List<String>) {
        // Collapsed mode keeps only the first four addresses; the rest are reached through the
        // "more addresses" row.
        val addressesFored = if (withTitle) {
            addresses
        } else {
            addresses.take(4)
        }
        // needLine hides the divider on the last visible row: with six addresses collapsed,
        // indices 0 to 2 get a line and index 3 does not; with three addresses only index 2 loses
        // it. Positions come from indexOf, so equal strings take the position of their first
        // occurrence.
        val result = addressesFored.map { address ->
            val data = AddressRow.Data(
                symbol = resourcesProvider.getString(R.string.title_address_part),
                text = address,
                needLine = if (withTitle) {
                    addresses.indexOf(address) != addresses.size - 1
                } else if (addresses.size < 4) {
                    addresses.indexOf(address) != addresses.size - 1
                } else {
                    addresses.indexOf(address) != 3
                }
            )
            // The id is ADDRESS_ROW_ plus the address hash, which is the prefix the "more
            // addresses" handler removes rows by; the second argument is the hash of the row data.
            AddressRow(
                ADDRESS_ROW_.plus(address.hashCode()),
                data.hashCode(),
                data
            )
        }
        // Rows are appended, so the caller must add the address list title first to keep the
        // addresses under it.
        rows.addAll(result)
    }

    /**
     * Возвращает копию [rows] со строками [addressRows]
     *
     * @return new list with address rows
     */
    private fun listWithAddressRows(): List<Row> = mutableListOf<Row>().apply {
        // Works on a copy, so rows itself never holds the numbered steps and repeated publishes do
        // not duplicate them.
        addAll(rows)
        // Example: rows [type, title, tipsTitle, tipsRow, addressTitle, address0] with two steps
        // gives [type, title, tipsTitle, tipsRow, step1, step2, addressTitle, address0], so the
        // steps land between the tips block and the addresses.
        val indexOfTitle = rows.indexOfFirst { it.id == ROW_ID_TITLE_FOR_LIST_ADDRESS }

        // если есть заголовок списка адресов, вставляем строки перед ним
        if (indexOfTitle >= 0) {
            addAll(indexOfTitle, addressRows)
        } else {
            // если нет заголовка, добавляем строки в конец
            addAll(addressRows)
        }
    }.toList()

    /**
     * Преобразует список строк [info] в нумерованные строки [Row] и обновляет данные экрана
     *
     * @param [info] список строк с информацией для отображения
     */
    private fun refreshInfoRows(info: List<String>) {
        // Each string becomes a numbered row: for ["a", "b"] the numbers are 1 and 2, the ids are
        // INFO_TIPS_STEP_1 and INFO_TIPS_STEP_2, and only "b" has needLine false. An empty list
        // clears all steps.
        addressRows = info.map {
            ListItemNumberedRow.Data(
                number = info.indexOf(it).plus(1).toString(),
                text = it,
                backgroundNumbers = R.drawable.shape_oval_gradient,
                needLine = info.indexOf(it) != info.lastIndex,
                marginHorizontal = R.dimen.margin_small
            ).toRow(INFO_TIPS_STEP_.plus(info.indexOf(it).plus(1)))
        }.toMutableList()
        // Only updates a screen that has already been published; if screenData has no value yet,
        // the new steps appear with the next publishScreenData.
        screenData.value?.copy(infoRows = listWithAddressRows())?.let { screenData.value = it }
    }

    /**
     * Rebuilds the whole screen state from the current rows and addressRows; each caller here runs
     * it on the main dispatcher after rows change.
     */
    private fun publishScreenData(details: MerchantDetailsModel) {
        screenData.value =
            MerchantDetailsScreenData(
                infoRows = listWithAddressRows(),
                titleButtonShop = if (details.url.isNullOrEmpty()) {
                    null
                } else {
                    when (details.type) {
                        MerchantOnlineType.OFFLINE -> localizationProvider.getString(R.string.label_payment_button_offline)

                        MerchantOnlineType.ONLINE -> localizationProvider.getString(R.string.label_payment_button_online)

                        MerchantOnlineType.EVERYWHERE, MerchantOnlineType.ALL -> localizationProvider.getString(R.string.label_payment_button_online)
                    }
                }
            )
    }

    fun onLoadData() {
        // When args or its id is null, nothing happens, not even the loading event.
        args?.id?.let { merchantId ->
            isLoading.sendEvent(true)
            // Inside this coroutine, every LiveData change below is made only after switching to
            // the main dispatcher.
            viewModelScope.launch(dispatchers.ioDispatcher) {
                // Exceptions from the interactor are caught into a Result, which passes through
                // openPinCodeOnUnauthorized before the success and failure branches run.
                val result = runCatching { interactor.getMerchantDetails(merchantId) }
                    .openPinCodeOnUnauthorized(navigationDelegate)

                // On success the loader is switched off on the main dispatcher first, and a second
                // IO coroutine then builds the rows, so the loader hides before the content is
                // published.
                result.onSuccess { details ->
                    shopName = details.url
                    withContext(dispatchers.mainDispatcher) {
                        isLoading.sendEvent(false)
                        viewModelScope.launch(dispatchers.ioDispatcher) {
                            // Starts from an empty list so that a reload does not stack rows from
                            // an earlier load; the order of the adds below is the order on screen.
                            rows = mutableListOf()
                            // сначала добавим строку с вариантами "онлайн/оффлайн"
                            when (details.type) {
                                MerchantOnlineType.ONLINE -> TypeMerchantRow.Data(typeOnline = localizationProvider.getString(R.string.title_variant_shop_online))
                                MerchantOnlineType.OFFLINE -> TypeMerchantRow.Data(typeOffline = localizationProvider.getString(R.string.title_variant_shop_offline))
                                MerchantOnlineType.EVERYWHERE, MerchantOnlineType.ALL -> TypeMerchantRow.Data(
                                    typeOnline = localizationProvider.getString(R.string.title_variant_shop_online),
                                    typeOffline = localizationProvider.getString(R.string.title_variant_shop_offline)
                                )
                            }
                                .let {
                                    // EVERYWHERE and ALL fill both labels, so the row shows both
                                    // variants.
                                    rows.add(TypeMerchantRow(it.hashCode(), it))
                                }

                            // добавляем строку с заголовком магазина
                            rows.add(
                                DescriptionRow.Data(
                                    text = details.title,
                                    styleResId = R.style.TextViewStyleHeading2,
                                    topMargin = R.dimen.margin_horizontal_content,
                                    startMargin = R.dimen.margin_horizontal_incent
                                ).toRow(ROW_ID_HEAD_TITLE_SHOP)
                            )

                            // добавляем список вариантов сумм
                            details.variants?.let {
                                // сначала добавляем описание списка сумм
                                rows.add(
                                    DescriptionRow.Data(
                                        text = localizationProvider.getString(R.string.title_variants_payment),
                                        styleResId = R.style.TextViewStyleSubTitle,
                                        topMargin = R.dimen.margin_horizontal_content,
                                        startMargin = R.dimen.margin_horizontal_incent
                                    ).toRow(ROW_ID_DESCRIPTION_FOR_VARIANTS_PAYMENT)
                                )
                                // Copies the list so appending does not touch the model. When
                                // partsButton is present and available, the value 12 is appended
                                // and indexIcon becomes its first index in the list; when 12 is
                                // absent, indexOf gives -1.
                                val variants = it.toMutableList()
                                details.partsButton?.let { button ->
                                    if (button.available) {
                                        variants.add(12)
                                    }
                                }
                                // теперь добавляем строку с вариантами суммы
                                AmountPartInChipGroupRow.Data(
                                    listAmounts = variants.toList(),
                                    iconDrawable = resourcesProvider.getDrawable(R.drawable.ic_arrow_down),
                                    indexIcon = variants.toList()
                                        .indexOf(12)
                                ).let {
                                    rows.add(AmountPartInChipGroupRow(hashcode = it.hashCode(), data = it))
                                }
                            }

                            // The banner is added only when subscriptionInfo and its id exist and
                            // banner.type is named TRIAL or PREMIUM; return@let in any other case
                            // skips the whole banner.
                            details.subscriptionBanner?.let { banner ->
                                banner.subscriptionInfo?.let { info ->
                                    val subId = info.id ?: return@let
                                    // isTrial and available are captured when the rows are built
                                    // and are later sent as metric parameters; a tap does not read
                                    // them again.
                                    val isTrial = info.isTrial
                                    val available = details.partsButton?.available

                                    val dataBanner = SubscriptionBannerRow.Data(
                                        title = banner.title,
                                        description = banner.subtitle,
                                        backgroundImageBitmap = banner.imageBackgroundUrl,
                                        typeBanner = when (banner.type?.name) {
                                            "TRIAL" -> TypeBanner.TRIAL
                                            "PREMIUM" -> TypeBanner.PREMIUM
                                            else -> return@let
                                        },
                                        onClickCallback = RowCallback {
                                            // A tap without bottom sheet data does nothing: no
                                            // metric is sent and no navigation happens.
                                            val subData = banner.bottomsheetSubscription
                                                ?: return@RowCallback

                                            // The metric is sent in its own coroutine, so opening
                                            // the bottom sheet below does not wait for it.
                                            viewModelScope.launch {
                                                metricsWrapperProvider.sendEventWithParams(
                                                    eventName = resourcesProvider.getString(R.string.metrics_event_subscription_click),
                                                    params = mapOf(
                                                        Pair(
                                                            resourcesProvider.getString(R.string.metrics_param_key_screen),
                                                            resourcesProvider.getString(R.string.metrics_param_value_screen_payment)
                                                        ),
                                                        Pair(
                                                            resourcesProvider.getString(R.string.metrics_param_key_has_trial),
                                                            isTrial.toString()
                                                        ),
                                                        Pair(
                                                            resourcesProvider.getString(R.string.metrics_param_key_parts),
                                                            when (available) {
                                                                // available is null when partsButton is missing, and
                                                                // the parts parameter is then an empty string.
                                                                true -> resourcesProvider.getString(R.string.metrics_param_parts_available)
                                                                false -> resourcesProvider.getString(R.string.metrics_param_parts_not_available)
                                                                null -> ""
                                                            }
                                                        )
                                                    ),
                                                    false
                                                )
                                            }

                                            // The bottom sheet always carries exactly two
                                            // advantages with fixed check and cards icons, plus
                                            // the subscription id captured when the banner was
                                            // built.
                                            navigationDelegate.openBottomSheet(
                                                AppScreen.SubscriptionBottomSheet(
                                                    SubscriptionBottomSheetArgs(
                                                        title = localizationProvider.getString(R.string.title_subscription_bottom_sheet),
                                                        titleEnd = subData.descriptionBlock.title,
                                                        description = subData.descriptionBlock.description,
                                                        listAdvantages = listOf(
                                                            AdvantageSubscription(
                                                                title = subData.firstAdvantages.title,
                                                                description = subData.firstAdvantages.description,
                                                                iconResource = R.drawable.ic_check
                                                            ),
                                                            AdvantageSubscription(
                                                                title = subData.secondAdvantages.title,
                                                                description = subData.secondAdvantages.description,
                                                                iconResource = R.drawable.ic_cards
                                                            )
                                                        ),
                                                        titleButton = subData.buttonBottomsheet.text,
                                                        subscriptionId = subId,
                                                    )
                                                )
                                            )
                                        },
                                        topMarginInPx = resourcesProvider.getDimensionPixelSize(R.dimen.margin_horizontal_content),
                                    )

                                    rows.add(
                                        SubscriptionBannerRow(
                                            dataBanner.hashCode(),
                                            dataBanner
                                        )
                                    )
                                }
                            }

                            // добавляем подсказки о способах оплаты
                            details.tips?.let { tips ->
                                val tipsList = mutableListOf<PaymentsHowToPayView.Data>()
                                // index is the list size before adding, so indices follow the
                                // order of the tips that are present: if shortTip is missing,
                                // detailedTip gets 0 and extraTip gets 1.
                                tips.shortTip?.let {
                                    val index = tipsList.size
                                    // itemSelected is read from selectedTipIndex once, when the
                                    // rows are built.
                                    tipsList.add(
                                        index,
                                        PaymentsHowToPayView.Data(
                                            title = localizationProvider.getString(R.string.payments_how_to_pay_item_title_1),
                                            footerCard = localizationProvider.getString(R.string.payments_how_to_pay_item_text_1),
                                            icon = R.drawable.ic_bnpl_separate_parts,
                                            itemSelected = selectedTipIndex.value == index,
                                            onItemClicked = RowCallback {
                                                // Tapping a different tip selects it and shows its
                                                // items, or none when they are null, as numbered
                                                // steps; tapping the selected tip deselects it and
                                                // clears the steps with an empty list.
                                                val selectedItems = if (selectedTipIndex.value != index) {
                                                    selectedTipIndex.value = index
                                                    it.items.orEmpty()
                                                } else {
                                                    selectedTipIndex.value = null
                                                    emptyList()
                                                }
                                                refreshInfoRows(selectedItems)
                                            },
                                            isPaymentScreen = false
                                        )
                                    )
                                }
                                tips.detailedTip?.let {
                                    val index = tipsList.size
                                    tipsList.add(
                                        index,
                                        PaymentsHowToPayView.Data(
                                            title = localizationProvider.getString(R.string.payments_how_to_pay_item_title_2),
                                            footerCard = localizationProvider.getString(R.string.payments_how_to_pay_item_text_2),
                                            icon = R.drawable.ic_bnpl_calendar,
                                            itemSelected = selectedTipIndex.value == index,
                                            onItemClicked = RowCallback {
                                                // Same toggle as for the short tip, using this tip's
                                                // index.
                                                val selectedItems = if (selectedTipIndex.value != index) {
                                                    selectedTipIndex.value = index
                                                    it.items.orEmpty()
                                                } else {
                                                    selectedTipIndex.value = null
                                                    emptyList()
                                                }
                                                refreshInfoRows(selectedItems)
                                            },
                                            isPaymentScreen = false
                                        )
                                    )
                                }
                                tips.extraTip?.let {
                                    val index = tipsList.size
                                    tipsList.add(
                                        index,
                                        PaymentsHowToPayView.Data(
                                            title = localizationProvider.getString(R.string.payments_how_to_pay_item_title_3),
                                            footerCard = localizationProvider.getString(R.string.payments_how_to_pay_item_text_3),
                                            icon = R.drawable.ic_bnpl_discount_trophy,
                                            itemSelected = selectedTipIndex.value == index,
                                            onItemClicked = RowCallback {
                                                // Same toggle as for the short tip, using this tip's
                                                // index.
                                                val selectedItems = if (selectedTipIndex.value != index) {
                                                    selectedTipIndex.value = index
                                                    it.items.orEmpty()
                                                } else {
                                                    selectedTipIndex.value = null
                                                    emptyList()
                                                }
                                                refreshInfoRows(selectedItems)
                                            },
                                            isPaymentScreen = false
                                        )
                                    )
                                }

                                // The tips title row is added even when no tip is present, with
                                // empty text when tips.title is null.
                                rows.add(
                                    DescriptionRow.Data(
                                        text = tips.title.orEmpty(),
                                        styleResId = R.style.TextViewStyleHeading2,
                                        topMargin = R.dimen.margin_horizontal_content,
                                        startMargin = R.dimen.margin_horizontal_incent
                                    ).toRow(ROW_ID_HEAD_TITLE_TIPS)
                                )

                                // All present tips share one row with the fixed id
                                // "limit_description".
                                PaymentHowToPayRow.Data(
                                    items = tipsList,
                                    isPaymentScreen = false
                                ).createRow("limit_description")
                                    .let { rows.add(it) }
                            }

                            // добавляем строки с информацией об адресах оффлайн магазина
                            details.placement?.address?.map { it.toString() }?.let {
                                // The address title comes first; its id is what
                                // listWithAddressRows searches for when placing the numbered
                                // steps.
                                rows.add(
                                    DescriptionRow.Data(
                                        text = localizationProvider.getString(R.string.title_list_of_addresses),
                                        styleResId = R.style.TextViewStyleHeading3,
                                        topMargin = R.dimen.margin_vertical_content,
                                        startMargin = R.dimen.margin_horizontal_incent
                                    ).toRow(ROW_ID_TITLE_FOR_LIST_ADDRESS)
                                )
                                // далее добавляем адреса на экран
                                addAddressRows(false, it)
                                // если количество адресов больше 4 тогда нужна кнопка "ещё адреса"
                                if (it.isNotEmpty()) {
                                    // Example: seven addresses show four address rows and a "more"
                                    // row whose plural quantity is 3; with four or fewer addresses
                                    // no such row is added.
                                    if (it.size > 4) {
                                        val moreAddressText =
                                            resourcesProvider.getQuantityString(
                                                R.plurals.text_count_addresses,
                                                it.size - 4, it.size - 4
                                            )
                                        rows.add(
                                            DescriptionRow.Data(
                                                text = moreAddressText,
                                                styleResId = R.style.TextViewStyleBody2_Blue,
                                                topMargin = R.dimen.margin_small,
                                                startMargin = R.dimen.margin_horizontal_incent,
                                                onClickedCallback = RowCallback {
                                                    // при нажатии на кнопку "ещё адреса" показываем все адреса и убираем кнопку
                                                    viewModelScope.launch(dispatchers.ioDispatcher) {
                                                        // Builds a copy that drops every address row and the
                                                        // "more" row by id prefix, then assigns it to rows.
                                                        // The address title is then the last row, so the
                                                        // addresses appended next land under it, and the
                                                        // screen is republished on the main dispatcher.
                                                        rows = mutableListOf<Row>().also { mut ->
                                                            mut.addAll(rows)
                                                            mut.removeAll { row -> (row.id as String).startsWith("ADDRESS_ROW_") }
                                                            mut.removeAll { row ->
                                                                (row.id as String).startsWith(
                                                                    ROW_ID_TITLE_MORE_LIST_ADDRESS
                                                                )
                                                            }
                                                        }
                                                        // withTitle true shows every address, and only the
                                                        // last one has needLine false.
                                                        addAddressRows(true, it)
                                                        withContext(dispatchers.mainDispatcher) {
                                                            publishScreenData(details)
                                                        }
                                                    }
                                                }
                                            ).toRow(ROW_ID_TITLE_MORE_LIST_ADDRESS)
                                        )
                                    }
                                }
                            }

                            // Publishes once, after all rows are added, on the main dispatcher.
                            withContext(dispatchers.mainDispatcher) {
                                publishScreenData(details)
                            }
                        }
                    }
                }

                // Both events are sent only when the throwable has a message; with a null message
                // neither the loading-off event nor an error is sent.
                result.onFailure {
                    withContext(dispatchers.mainDispatcher) {
                        it.message?.let { mess ->
                            isLoading.sendEvent(false)
                            errorMessage.sendEvent(mess)
                        }
                    }
                }
            }
        }
    }

    /**
     * Row ids and prefixes; ADDRESS_ROW_ and ROW_ID_TITLE_MORE_LIST_ADDRESS are also matched as
     * prefixes when the address list is expanded.
     */
    companion object {
        private const val ADDRESS_ROW_ = "ADDRESS_ROW_"
        private const val INFO_TIPS_STEP_ = "INFO_TIPS_STEP_"
        private const val ROW_ID_HEAD_TITLE_SHOP = "ROW_ID_HEAD_TITLE_SHOP"
        private const val ROW_ID_HEAD_TITLE_TIPS = "ROW_ID_HEAD_TITLE_TIPS"
        private const val ROW_ID_DESCRIPTION_FOR_VARIANTS_PAYMENT =
            "ROW_ID_DESCRIPTION_FOR_VARIANTS_PAYMENT"
        private const val ROW_ID_TITLE_FOR_LIST_ADDRESS = "ROW_ID_TITLE_FOR_LIST_ADDRESS"
        private const val ROW_ID_TITLE_MORE_LIST_ADDRESS = "ROW_ID_TITLE_MORE_LIST_ADDRESS"
    }
}
