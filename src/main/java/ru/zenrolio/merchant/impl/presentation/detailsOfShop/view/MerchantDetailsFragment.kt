/*
 * Shows a merchant's details screen. The fragment injects its dependencies, passes the navigation
 * arguments to the view model, and sets up a toolbar back button, a delegate-driven list and a
 * shop button. It then observes the view model's screen data, loading flag, error messages and
 * selected tip index. Each one is rendered into the list, the progress indicator, an error dialog
 * or the list's payment carousel. Loading is requested only at the end of onViewCreated, once the
 * adapter and observers exist.
 */
package ru.zenrolio.merchant.impl.presentation.detailsOfShop.view

import ru.zenrolio.list.core.row.Row
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.allViews
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.merchant.R
import ru.zenrolio.merchant.api.MerchantDeps
import ru.zenrolio.merchant.databinding.ScreenMerchantDetailsBinding
import ru.zenrolio.merchant.impl.di.MerchantComponentHolder
import ru.zenrolio.merchant.impl.presentation.delegate.AddressDelegate
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.model.MerchantArgs
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.model.MerchantDetailsScreenData
import ru.zenrolio.merchant.impl.presentation.detailsOfShop.viewmodel.MerchantDetailsViewModel
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.WebViewArgs
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.delegates.AmountPartInChipGroupDelegate
import ru.zenrolio.ui.delegates.ListItemNumberedDelegate
import ru.zenrolio.ui.delegates.PaymentHowToPayDelegate
import ru.zenrolio.ui.delegates.SubscriptionBannerDelegate
import ru.zenrolio.ui.delegates.TextDelegate
import ru.zenrolio.ui.delegates.TypeMerchantDelegate
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.buttons.ButtonWithIconView
import ru.zenrolio.ui.views.items.PaymentsHowToPayHorizontalContainerView

class MerchantDetailsFragment : FitsSystemWindowsFragment(R.layout.screen_merchant_details) {

    /**
     * Filled by inject in onAttach; the viewModels delegate reads it lazily, so viewModel must not
     * be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onViewCreated; showData reads it, so data delivered before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var delegateAdapter: DelegateListAdapter<Row>

    private val binding by viewBinding(ScreenMerchantDetailsBinding::bind)
    private val viewModel: MerchantDetailsViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection must come first because setting viewModel.args below creates the view model
        // through the injected factory.
        MerchantComponentHolder.getComponent(
            findDependencies<MerchantDeps>()
        ).inject(this)
        // Bundle.get returns an untyped value, hence the manual type check before the cast.
        val arguments = arguments?.get("arguments")
        // Only a non-null value of the wrong type is caught here; a missing "arguments" entry
        // leaves args null.
        if (arguments != null && arguments !is MerchantArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        // The nullable cast lets a missing entry through as null.
        viewModel.args = arguments as MerchantArgs?
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            resetToolbar()
            showLeftButton(
                ButtonWithIconView.Data(
                    getString(R.string.back),
                    R.style.ToolbarBackButton,
                    onButtonClicked = { viewModel.navigationDelegate.goBack() }
                )
            )
        }
        // A new adapter is built on every view creation, so a recreated view never holds rows
        // bound to an old one.
        delegateAdapter = DelegateListAdapter(
            DiffUtilHelper.defaultInstance,
            TypeMerchantDelegate(),
            TextDelegate(),
            SubscriptionBannerDelegate(),
            AmountPartInChipGroupDelegate(),
            AddressDelegate(),
            PaymentHowToPayDelegate(),
            ListItemNumberedDelegate()
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = delegateAdapter
        viewModel.apply {
            observe(screenData, ::showData)
            observeEvent(isLoading, ::showProgress)
            observeEvent(errorMessage, ::showErrorDialog)
            observe(selectedTipIndex, ::showSelectedTip)
        }
        binding.buttonMovingToMerchant.setOnClickListener {
            // shopName holds the shop's url; the button shows only when it is set.
            viewModel.shopName?.let { viewModel.navigationDelegate.navigateTo(AppScreen.WebView(WebViewArgs(it, null))) }
        }
        viewModel.onLoadData()
    }

    private fun showData(merchantDetailsScreenData: MerchantDetailsScreenData) {
        // Clearing first means the new rows are compared against an empty list rather than the
        // previous rows.
        delegateAdapter.submitList(emptyList())
        delegateAdapter.submitList(merchantDetailsScreenData.infoRows)
        // A null title becomes empty text, and the button stays hidden for null or "". For
        // example, "Shop" shows a button labelled Shop.
        merchantDetailsScreenData.titleButtonShop.let {
            binding.buttonMovingToMerchant.setButtonText(it ?: "")
            binding.buttonMovingToMerchant.setVisibleIf(it.isNullOrEmpty().not())
        }
    }

    private fun showProgress(isLoading: Boolean) {
        binding.shopsProgress.setVisibleIf(isLoading)
    }

    private fun showErrorDialog(message: String) {
        ErrorDialog.showErrorDialog(
            parent = this,
            description = message
        )
    }

    /**
     * Searches all descendants of the recycler for the first
     * PaymentsHowToPayHorizontalContainerView and replays the index through its click listener.
     * For example, index 2 invokes itemClickListener(2).
     */
    private fun showSelectedTip(showSelectedTip: Int?) {
        try {
            val carouselPaymentPart = binding.recyclerView.allViews.filterIsInstance<PaymentsHowToPayHorizontalContainerView>().firstOrNull()
            // Nothing happens if the index is null, the carousel is not currently laid out in the
            // list, or it has no listener.
            showSelectedTip?.let { carouselPaymentPart?.itemClickListener?.invoke(it) }
        } catch (e: Exception) {
            // Selecting the tip is best-effort; lookup failures are ignored.
        }
    }

    companion object
}
