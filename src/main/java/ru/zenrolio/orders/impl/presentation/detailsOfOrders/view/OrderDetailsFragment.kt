/*
 * Shows the details of one order. On attach it injects dependencies and passes the
 * OrderDetailsArgs from the fragment arguments to OrderDetailsViewModel. Once the view exists it
 * adds a back button to the toolbar, sets up a delegate-based list, subscribes to the view model's
 * screen data, loading and error streams, and then calls loadData. showData renders each
 * OrderDetailsScreenData: header texts, the status marker, three sum cards and the list rows.
 * Injection must come before the view model is first used, and the adapter must exist before any
 * data arrives.
 */
package ru.zenrolio.orders.impl.presentation.detailsOfOrders.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.orders.R
import ru.zenrolio.orders.api.OrdersDeps
import ru.zenrolio.orders.api.model.OrderDetailsArgs
import ru.zenrolio.orders.databinding.ScreenDetailsOfOrderBinding
import ru.zenrolio.orders.impl.di.OrdersComponentHolder
import ru.zenrolio.orders.impl.presentation.delegates.PromoHalvaCardDelegate
import ru.zenrolio.orders.impl.presentation.detailsOfOrders.model.OrderDetailsScreenData
import ru.zenrolio.orders.impl.presentation.detailsOfOrders.viewmodel.OrderDetailsViewModel
import ru.zenrolio.orders.model.StatusOrder
import ru.zenrolio.text.core.extensions.substringBeforeComma
import ru.zenrolio.text.core.extensions.substringFromComma
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.delegates.NotificationDelegate
import ru.zenrolio.ui.delegates.PaymentDelegate
import ru.zenrolio.ui.delegates.TextDelegate
import ru.zenrolio.ui.delegates.TextWithRightArrowDelegate
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.buttons.ButtonWithIconView
import ru.zenrolio.ui.views.layouts.CardTitleWthTextInOval

internal class OrderDetailsFragment : FitsSystemWindowsFragment(R.layout.screen_details_of_order) {
    private val binding by viewBinding(ScreenDetailsOfOrderBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only in onViewCreated, so any use before that throws
     * UninitializedPropertyAccessException; showData relies on it being set.
     */
    lateinit var delegateAdapter: DelegateListAdapter<Any>

    /**
     * Lazy, and built with viewModelFactory, so it can only be resolved after inject has filled
     * that lateinit field.
     */
    private val viewModel: OrderDetailsViewModel by viewModels { viewModelFactory }

    @Suppress("DEPRECATION")
    override fun onAttach(context: Context) {
        // Injection runs first because the next statement touches viewModel, whose lazy creation
        // reads viewModelFactory.
        OrdersComponentHolder.getComponent(
            findDependencies<OrdersDeps>()
        )
            .inject(this)
        // Arguments are required and must hold an OrderDetailsArgs
        viewModel.orderDetailsArgs = arguments?.get(ARGUMENTS).let { args ->
            if (args != null && args !is OrderDetailsArgs) {
                // A present value of another type fails here; a missing value passes this check
                // but then fails at the non-null cast below.
                throw ClassCastException("Property for $ARGUMENTS has different class type")
            }
            args as OrderDetailsArgs
        }
        super.onAttach(context)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.resetToolbar()
        binding.toolbar.showLeftButton(
            ButtonWithIconView.Data(
                textButton = getString(R.string.back),
                styleId = R.style.ThemeChasti_ButtonOutlane_Green_48,
                onButtonClicked = { viewModel.navigationDelegate.back() },
            )
        )

        // Created before the observers are registered, because showData calls submitList on this
        // field.
        delegateAdapter = DelegateListAdapter(
            diffUtilHelper = DiffUtilHelper.defaultInstance,
            delegates = arrayOf(
                TextWithRightArrowDelegate(),
                PromoHalvaCardDelegate(),
                NotificationDelegate(),
                TextDelegate(),
                PaymentDelegate(),
            )
        )

        binding.ordersList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = delegateAdapter
        }

        // Observers are attached before loadData, so the stream subscriptions are already in place
        // when loading is started.
        with(viewModel) {
            observe(screenData, ::showData)
            observeEvent(loading, ::showProgress)
            observeEvent(errorMessage, ::showErrorDialog)
        }
        viewModel.loadData()
    }

    /**
     * Each errorMessage event opens a new ErrorDialog with this fragment as its parent.
     */
    private fun showErrorDialog(message: String): Unit = ErrorDialog.showErrorDialog(
        parent = this,
        description = message,
    )

    @Suppress("LongMethod")
    private fun showData(screenData: OrderDetailsScreenData) {
        with(binding) {
            shopTitle.text = screenData.shopTitle
            dateOfOrder.text = screenData.dateOfOrder
            idOrder.text = root.context.getString(
                R.string.id_order_details_screen,
                screenData.idOrder
            )

            // Both partial-sum cards depend on status first; the blank checks further down can
            // still set them to GONE.
            completedSum.setVisibleIf(screenData.status != StatusOrder.PAID)
            needPaySum.setVisibleIf(screenData.status != StatusOrder.PAID)

            markerActiveStatus.apply {
                // Only ACTIVE, PAID and CANCELLED restyle the marker. Any other status leaves the
                // text, background and appearance from the previous render, yet the marker is
                // still made visible.
                when (screenData.status) {
                    StatusOrder.ACTIVE -> {
                        text = context.getString(R.string.tvMarker)
                        background = AppCompatResources.getDrawable(
                            root.context,
                            R.drawable.spot_status_active_order
                        )
                        setTextAppearance(R.style.ThemeChasti_Body11Medium_Orange)
                    }

                    StatusOrder.PAID -> {
                        text = context.getString(R.string.paid)
                        background = AppCompatResources.getDrawable(
                            root.context,
                            R.drawable.background_chasti_green_8dp
                        )
                        setTextAppearance(R.style.ThemeChasti_Body11Medium_Green)
                    }

                    StatusOrder.CANCELLED -> {
                        text = context.getString(R.string.status_cancelled)
                        background = AppCompatResources.getDrawable(
                            root.context,
                            R.drawable.background_chasti_red_8dp
                        )
                        setTextAppearance(R.style.ThemeChasti_Body11Medium_Red)
                    }

                    else -> Unit
                }
            }.setVisibleIf(true)

            // The text is assigned even when empty; the visibility call beside it depends only on
            // emptiness.
            screenData.typeOfShop.run {
                markerTitleShop.setVisibleIf(isNotEmpty())
                markerTitleShop.text = this
            }

            // The same Int both selects the plural form and fills the format argument; for
            // example, 4 picks the quantity-4 form and inserts 4 into it.
            screenData.amountPartOfPayment.run {
                markerAmountPfPayment.setVisibleIf(true)
                markerAmountPfPayment.text = root.context.resources.getQuantityString(
                    R.plurals.order_payment_part,
                    this,
                    this
                )
            }

            // A null or blank total leaves the card's earlier data in place; only its visibility
            // changes.
            screenData.resultSum.run {
                totalSum.setVisibleIf(this.isNullOrBlank().not())
                // The sum string is split by substringBeforeComma and substringFromComma into the
                // main text and the tail text of the card.
                this?.let { resultSum ->
                    totalSum.setData(
                        CardTitleWthTextInOval.Data(
                            title = root.context.getString(R.string.all_sum),
                            textSum = resultSum.substringBeforeComma(),
                            textTailSum = resultSum.substringFromComma(),
                        )
                    )
                }
            }

            screenData.currentSum.run {
                // This sets the card to GONE but never back to visible. For example, with status
                // ACTIVE and an empty currentSum, the status line above passes true and this line
                // then hides the card; the next render repeats the status check first.
                if (isNullOrBlank()) {
                    completedSum.visibility = View.GONE
                }
                this?.let { currentSum ->
                    completedSum.setData(
                        CardTitleWthTextInOval.Data(
                            title = root.context.getString(R.string.completed_sum),
                            textSum = currentSum.substringBeforeComma(),
                            textTailSum = currentSum.substringFromComma(),
                        )
                    )
                }
            }

            screenData.needPaySum.run {
                if (isNullOrBlank()) {
                    needPaySum.visibility = View.GONE
                }
                // The lambda parameter shadows the binding property of the same name, so the view
                // is reached through this@with.
                this?.let { needPaySum ->
                    this@with.needPaySum.setData(
                        CardTitleWthTextInOval.Data(
                            title = root.context.getString(R.string.need_pay_sum),
                            textSum = needPaySum.substringBeforeComma(),
                            textTailSum = needPaySum.substringFromComma(),
                        )
                    )
                }
            }

            // Null rows are dropped before the list reaches the adapter's diffing.
            delegateAdapter.submitList(screenData.row.filterNotNull())
        }
    }

    /**
     * Driven by the loading event stream; each event sets the progress view's visibility to its
     * value.
     */
    private fun showProgress(showProgress: Boolean) {
        binding.orderProgress.setVisibleIf(showProgress)
    }

    companion object {
        /**
         * The bundle key under which onAttach expects the OrderDetailsArgs.
         */
        private const val ARGUMENTS = "arguments"
    }
}
