/*
 * Shows a paged two-column grid of merchant cards under a header and an optional subscription
 * banner. Dependencies are injected in onAttach, and the view model is then created lazily from
 * the injected factory. onViewCreated asks for data, builds the adapter and grid, and subscribes
 * to the view model's title, state, loading, refresh, error and force-update streams. Each screen
 * state rebuilds and submits the whole row list. A force-update event resubmits only the header
 * rows remembered from the last state, and scrolling asks the view model for the next page.
 */
package ru.zenrolio.merchant.impl.presentation.allshops.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.merchant.R
import ru.zenrolio.merchant.api.MerchantDeps
import ru.zenrolio.merchant.databinding.ScreenMerchantBinding
import ru.zenrolio.merchant.impl.di.MerchantComponentHolder
import ru.zenrolio.merchant.impl.presentation.allshops.model.MerchantsScreenData
import ru.zenrolio.merchant.impl.presentation.allshops.viewmodel.MerchantViewModel
import ru.zenrolio.merchant.impl.presentation.delegate.LoadMoreDelegate
import ru.zenrolio.merchant.impl.presentation.delegate.LoadMoreRow
import ru.zenrolio.merchant.impl.presentation.delegate.MerchantCardDelegate
import ru.zenrolio.merchant.impl.presentation.delegate.MerchantCardRow
import ru.zenrolio.mvvm.core.ErrorModel
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.ui.adapters.ColumnItemDecoration
import ru.zenrolio.ui.adapters.MerchantCardViewDecoration
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.delegates.PremiumSubscriptionCardDelegate
import ru.zenrolio.ui.delegates.TextDelegate
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.setVisibleIf

class MerchantFragment : FitsSystemWindowsFragment(R.layout.screen_merchant) {

    private lateinit var delegateAdapter: DelegateListAdapter<Row>
    /**
     * Header rows (optional banner, title, description) from the latest showData call, kept for
     * clearList; stays null until the first state arrives.
     */
    private var pendingRows: MutableList<Row>? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before the lazy
        // viewModel is first read in onViewCreated.
        MerchantComponentHolder.getComponent(
            findDependencies<MerchantDeps>()
        ).inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val binding by viewBinding(ScreenMerchantBinding::bind)
    private val viewModel by viewModels<MerchantViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is requested before the adapter exists, but showData only runs through the
        // observer registered below, which is added after delegateAdapter is assigned.
        viewModel.onLoadData()

        delegateAdapter = DelegateListAdapter(
            DiffUtilHelper.defaultInstance,
            PremiumSubscriptionCardDelegate(),
            TextDelegate(),
            MerchantCardDelegate(),
            LoadMoreDelegate()
        )

        // Pull-to-refresh only notifies the view model; the spinner is turned off through the
        // isRefreshing observer.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.onRefreshData()
        }

        with(viewModel) {
            observe(title, ::showToolbarTitle)
            observe(screenState, ::showData)
            observe(isLoading, ::showProgressBar)
            observe(isRefreshing, ::handleRefreshLayoutRefreshing)
            observeEvent(errorEvent, ::showErrorDialog)
            // The forced update empties the list down to its header rows, and the next screen
            // state then fills it again.
            observeEvent(forceUpdateEvent, ::clearList)
        }

        binding.listOfItems.apply {
            val spanCount = 2
            val marginSmall = resources.getDimensionPixelSize(R.dimen.margin_small)
            val gridLayoutManager = GridLayoutManager(this@MerchantFragment.context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Merchant cards take one of the two spans, so they sit two per row; every
                    // other row, such as the banner, title or load-more row, takes both spans and
                    // fills the width.
                    override fun getSpanSize(position: Int): Int {
                        // The lookup reads the adapter's current list, so span sizes follow
                        // whatever list was last submitted.
                        val item = delegateAdapter.getItem(position)
                        return if (item is MerchantCardRow) 1 else spanCount
                    }
                }
            }

            layoutManager = gridLayoutManager
            adapter = delegateAdapter
            setHasFixedSize(true)
            addItemDecoration(MerchantCardViewDecoration(marginSmall))
            addItemDecoration(ColumnItemDecoration(marginSmall))
            // The listener gets the list and adapter so it can decide, from the scroll position,
            // when to call loadNextPage.
            addOnScrollListener(MerchantOnScrollListener(this, delegateAdapter) { viewModel.loadNextPage() })
        }
    }

    private fun showToolbarTitle(title: String) {
        binding.toolbar.showFullfillTitle(title)
    }

    private fun showData(screenData: MerchantsScreenData) {
        // A separate list is built here so the merchants and load-more row added to allRows later
        // never reach pendingRows.
        pendingRows = mutableListOf(screenData.headTitle, screenData.headDescription)

        val allRows = mutableListOf<Row>(screenData.headTitle, screenData.headDescription)

        screenData.bannerSubscription?.let {
            // Inserting at index 0 puts the banner above the title in both lists, giving banner,
            // title, description.
            allRows.add(0, it)
            pendingRows?.add(0, it)
        }

        allRows.addAll(screenData.merchants)

        if (screenData.hasNext) {
            val loadMoreData = LoadMoreRow.Data(
                progressText = getString(R.string.shop_progress_bar_title),
                currentPage = screenData.currentPage
            )
            // The id carries the page number, so page 3 gives "LOAD_3", and the hashcode comes
            // from the data. This lets the diff tell load-more rows of different pages apart.
            allRows.add(
                LoadMoreRow(
                    id = "LOAD_${screenData.currentPage}",
                    hashcode = loadMoreData.hashCode(),
                    data = loadMoreData
                )
            )
        } else {
            allRows.removeAll { it is LoadMoreRow }
        }

        // Добавляем слушатель прокрутки для подгрузки следующей страницы
        binding.listOfItems.addOnScrollListener(
            MerchantOnScrollListener(binding.listOfItems, delegateAdapter) { viewModel.loadNextPage() }
        )
        viewModel.initLatch = CountDownLatch(1)
        // The whole list is replaced with each state, and the adapter's DiffUtil helper works out
        // the changes.
        delegateAdapter.submitList(allRows)
    }

    private fun showProgressBar(isLoading: Boolean) {
        binding.shopsProgress.setVisibleIf(isLoading)
    }

    private fun handleRefreshLayoutRefreshing(isRefreshing: Boolean) {
        // The layout's spinner mirrors the view model flag both ways, so a refresh started in code
        // also shows it.
        binding.refreshLayout.isRefreshing = isRefreshing
    }

    private fun showErrorDialog(message: ErrorModel) {
        ErrorDialog.showErrorDialog(
            parent = this,
            title = message.message,
            description = message.description
        )
    }

    // Оставляет в списке только заголовочные строки
    private fun clearList(unit: Unit) {
        // Resubmits the rows saved by the last showData call, which drops the merchants and the
        // load-more row.
        delegateAdapter.submitList(pendingRows)
    }

    companion object
}
