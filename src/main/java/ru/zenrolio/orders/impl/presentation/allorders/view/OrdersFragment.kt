/*
 * Shows an order list with Active and Archived tabs, pull-to-refresh, a progress indicator, an
 * empty-state view and a promo block, all driven by OrdersViewModel. onAttach injects the view
 * model factory. onViewCreated then builds the list adapter, binds each view model stream to a
 * render method and requests the first load. Tab taps and pull-to-refresh both end in
 * viewModel.loadData, and the selected filter is held in the view model's filterLiveData.
 * Navigation comes from the empty view's action button, and error dialogs come from the
 * spannableInfo stream.
 */
package ru.zenrolio.orders.impl.presentation.allorders.view

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.mvvm.core.ErrorModel
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.mvvm.core.value
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.orders.R
import ru.zenrolio.orders.api.OrdersDeps
import ru.zenrolio.orders.databinding.ScreenOrdersBinding
import ru.zenrolio.orders.impl.presentation.allorders.viewmodel.AddPromoHalvaCardAction
import ru.zenrolio.orders.impl.di.OrdersComponentHolder
import ru.zenrolio.orders.impl.presentation.allorders.model.EmptyViewScreenData
import ru.zenrolio.orders.impl.presentation.allorders.model.OrdersScreenData
import ru.zenrolio.orders.impl.presentation.allorders.viewmodel.OrdersViewModel
import ru.zenrolio.orders.impl.presentation.delegates.CardOrderDelegate
import ru.zenrolio.orders.impl.presentation.delegates.PromoHalvaCardDelegate
import ru.zenrolio.orders.model.FilterOrder
import ru.zenrolio.scoring.api.ScoringStartPageArgs
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.CommonEmptyView

internal class OrdersFragment : FitsSystemWindowsFragment(R.layout.screen_orders) {

    /**
     * Bound to the fragment's view, so it is usable only while that view exists.
     */
    private val binding by viewBinding(ScreenOrdersBinding::bind)
    /**
     * Created lazily on first access with the injected factory, so viewModelFactory must already
     * be set; onAttach does this before onViewCreated runs.
     */
    val viewModel by viewModels<OrdersViewModel> { viewModelFactory }
    /**
     * Assigned in onViewCreated before the observers are registered, because showData submits
     * lists to it.
     */
    private lateinit var delegateAdapter: DelegateListAdapter<*>

    //dependency injection
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injection runs before super.onAttach and so before any view callback, which means the lazy
     * viewModel never reads an unset factory.
     */
    override fun onAttach(context: Context) {
        OrdersComponentHolder.getComponent(findDependencies<OrdersDeps>()).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.showFullfillTitle(getString(R.string.orders_screen_title))
        binding.refreshLayout.setOnRefreshListener { refreshOrders() }
        delegateAdapter = DelegateListAdapter(
            DiffUtilHelper.defaultInstance, arrayOf(
                CardOrderDelegate(),
                PromoHalvaCardDelegate()
            )
        )

        // The observers are registered after the adapter exists, so showData never meets an
        // unassigned adapter.
        with(viewModel) {
            observe(ordersScreenData, ::showData)
            observe(refreshingFlag, ::showProgressBar)
            observe(dataLoadedFlag, ::handleRefreshLayoutRefreshing)
            observe(emptyScreenData, ::setEmptyViewVisibility)
            observe(filterLiveData, ::setTabsBackground)
            observeEvent(spannableInfo, ::showErrorDialog)

            // The first load is requested only after every stream has its subscriber.
            loadData()
        }

        with(binding) {
            titleActiveStatus.text = getString(
                R.string.orders_title_tab_active_status
            )
            // Taps go through clickOnTab, which ignores a tap on the tab that is already selected.
            titleActiveStatus.setOnClickListener { clickOnTab(FilterOrder.ACTIVE) }
            titleArchivedStatus.text = getString(
                R.string.orders_title_tab_archived_status
            )
            titleArchivedStatus.setOnClickListener {
                clickOnTab(FilterOrder.ARCHIVED)
            }
            // Builds an action bound to the view model and invokes it straight away through its
            // invoke operator.
            viewPromoHalva.setOnClickListener { AddPromoHalvaCardAction(viewModel)() }
            ordersList.layoutManager = LinearLayoutManager(ordersList.context)
            ordersList.adapter = delegateAdapter
        }
    }

    private fun refreshOrders() {
        viewModel.loadData()
    }

    /**
     * The list is cleared before the new orders are submitted, so each emission reaches the
     * adapter in two steps: first no rows, then data.orders.
     */
    private fun showData(data: OrdersScreenData) {
        delegateAdapter.submitList(emptyList())
        delegateAdapter.submitList(data.orders)
    }

    private fun showProgressBar(isVisible: Boolean) {
        binding.ordersProgress.setVisibleIf(isVisible)
    }

    /**
     * The argument is ignored, so every emission of dataLoadedFlag, true or false, stops the
     * pull-to-refresh spinner. The separate ordersProgress view follows refreshingFlag.
     */
    private fun handleRefreshLayoutRefreshing(isDataLoaded: Boolean) {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Renders both the empty state and the promo block from one EmptyViewScreenData: the title, an
     * optional linked description, the action label and the visibility of both views. It also sets
     * the action's navigation target.
     */
    private fun setEmptyViewVisibility(data: EmptyViewScreenData) {
        binding.ordersEmptyView.apply {
            setData(
                CommonEmptyView.Data(
                    title = data.head,
                    description = data.description?.run {
                        // Missing texts become empty strings, and the clickable range is found by
                        // searching fullText for hrefText. For example, fullText "Read the terms"
                        // with hrefText "terms" gives start 9 and end 14. An empty hrefText gives
                        // index 0 and an empty range.
                        val fullText = descriptionText ?: ""
                        val hrefText = hrefDescription ?: ""
                        val startIndexText = fullText.indexOf(hrefText)

                        SpannableString(
                            fullText
                        ).apply {
                            setSpan(
                                LinkClickableSpan(callback = actionForLink),
                                startIndexText,
                                startIndexText + hrefText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The colour span takes its range from startIndexLink and endIndexLink
                            // on the description data, not from the search above. The coloured and
                            // clickable ranges therefore match only if that data agrees with
                            // hrefText.
                            setSpan(
                                ForegroundColorSpan(colorLinkText),
                                startIndexLink,
                                endIndexLink,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    },
                    actionText = data.labelButton
                )
            )
            // The empty view's button always opens the partial-payment activation start page,
            // whatever the screen data holds.
            onActionClicked = {
                viewModel.navigationDelegate.navigateTo(
                    AppScreen.ActivatePartialPaymentStartPage(ScoringStartPageArgs.createBack())
                )
            }
            // Hidden when data.invisible is true; this runs after setData, so the view is
            // populated before it becomes visible.
            setVisibleIf(!data.invisible)
        }
        // The promo block's visibility comes from the same data, and its two texts are reset from
        // resources on every emission.
        with(binding.viewPromoHalva) {
            setVisibleIf(data.visiblePromoHalva)

            with(binding) {
                firstText.text = root.context.getString(
                    R.string.orders_promo_halva_first_text
                )
                secondText.text = root.context.getString(
                    R.string.orders_promo_halva_text
                )
            }
        }
    }

    /**
     * Only a change of filter writes filterLiveData and reloads, so tapping the selected tab does
     * nothing. Writing the value also reaches setTabsBackground through the filterLiveData
     * observer.
     */
    private fun clickOnTab(clickedFilter: FilterOrder) {
        if (viewModel.filterLiveData.value != clickedFilter) {
            viewModel.filterLiveData.value = clickedFilter
            refreshOrders()
        }
    }

    /**
     * The selected tab gets white text on the filled background, and the other gets cloudburst
     * text on the bordered one. Both tabs are restyled each time, so a switch never leaves two
     * tabs looking selected.
     */
    private fun setTabsBackground(filter: FilterOrder) {
        when (filter) {
            FilterOrder.ACTIVE -> {
                with(binding.titleActiveStatus) {
                    setTextColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.compose_white
                        )
                    )
                    background = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.halva_filled_button_cloudburst_background
                    )
                }
                with(binding.titleArchivedStatus) {
                    setTextColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.compose_cloudburst
                        )
                    )
                    background = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.halva_border_button_cloudburst_background
                    )
                }
            }

            FilterOrder.ARCHIVED -> {
                with(binding.titleArchivedStatus) {
                    setTextColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.compose_white
                        )
                    )
                    background = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.halva_filled_button_cloudburst_background
                    )
                }
                with(binding.titleActiveStatus) {
                    setTextColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.compose_cloudburst
                        )
                    )
                    background = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.halva_border_button_cloudburst_background
                    )
                }
            }
        }
    }

    /**
     * Shows the error's title and message in a dialog hosted by this fragment.
     */
    private fun showErrorDialog(model: ErrorModel) =
        ErrorDialog.showErrorDialog(this, title = model.title, description = model.message)
}
