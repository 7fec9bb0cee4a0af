/*
 * Shows the details of one subscription. In onAttach it injects dependencies and hands the
 * navigation arguments to the view model. In onViewCreated it sets up the toolbar, list adapter,
 * pay button and fragment-result listeners, subscribes to the view model's streams and then asks
 * for the first load. Screen data fills the two toolbar titles, the row list and the optional pay
 * button. Loading events show or hide the loader, and each event string opens an error dialog.
 */
package ru.zenrolio.subscriptions.impl.presentation.subscriptionDetails

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.subscriptions.R
import ru.zenrolio.subscriptions.api.SubscriptionDetailsArgs
import ru.zenrolio.subscriptions.api.SubscriptionsDeps
import ru.zenrolio.subscriptions.databinding.ScreenSubscriptionsDetailsBinding
import ru.zenrolio.subscriptions.impl.di.SubscriptionsComponentHolder
import ru.zenrolio.ui.base.TransparentStatusBarFragment
import ru.zenrolio.ui.delegates.AllAnswersHereDelegate
import ru.zenrolio.ui.delegates.CardPaymentOfSubscriptionDelegate
import ru.zenrolio.ui.delegates.PartsForShopsDelegate
import ru.zenrolio.ui.delegates.PremiumSubscriptionCardDelegate
import ru.zenrolio.ui.delegates.StoresWithPremiumDelegate
import ru.zenrolio.ui.delegates.TextDelegate
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.buttons.ButtonWithIconView

class SubscriptionsDetailsFragment : TransparentStatusBarFragment(R.layout.screen_subscriptions_details) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate reads viewModelFactory only on first access, so viewModel must not be touched
     * before injection in onAttach has set the lateinit factory.
     */
    internal val viewModel by viewModels<SubscriptionDetailsViewModel> { viewModelFactory }

    private val binding by viewBinding(ScreenSubscriptionsDetailsBinding::bind)
    /**
     * The delegate list renders the entries of screenData.rows, so a new kind of row needs its
     * delegate added to this array.
     */
    private val adapter = DelegateListAdapter(
        DiffUtilHelper.defaultInstance,
        arrayOf(
            TextDelegate(),
            PremiumSubscriptionCardDelegate(),
            StoresWithPremiumDelegate(),
            PartsForShopsDelegate(),
            AllAnswersHereDelegate(),
            CardPaymentOfSubscriptionDelegate(),
        )
    )

    override fun onAttach(context: Context) {
        SubscriptionsComponentHolder.getOrCreate(findDependencies<SubscriptionsDeps>())
            .injectDetailsFragment(this)
        super.onAttach(context)
        // The bundle is expected to hold a SubscriptionDetailsArgs under the "arguments" key. A
        // value of any other type is rejected here with ClassCastException.
        val args = arguments?.get("arguments")
        if (args != null && args !is SubscriptionDetailsArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        viewModel.args = args as SubscriptionDetailsArgs
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.resetToolbar()
        binding.toolbar.showLeftButton(
            ButtonWithIconView.Data(
                textButton = getString(R.string.subscriptions_list_button_back),
                styleId = R.style.buttonCircleBackWhite,
                onButtonClicked = { viewModel.navigateBack() }
            )
        )

        binding.detailsRecycler.adapter = adapter
        binding.toolbarSubscriptionTitle.setTextAppearance(R.style.commons_ibm_plex_sans_700_16)
        binding.toolbarTariffTitle.setTextAppearance(R.style.commons_ibm_plex_sans_500_14)

        binding.payButton.setOnClickListener { viewModel.onActionButtonClicked() }

        // Another screen can post results under these two keys. The first key reruns the
        // pay-button action, and the second reloads the screen data.
        setFragmentResultListener("RESULT_FRAGMENT_BACK_MAIN_REQUEST_KEY") { _, _ ->
            viewModel.onActionButtonClicked()
        }
        setFragmentResultListener("RESULT_FRAGMENT_BACK_MAIN_REFRESH_KEY") { _, _ ->
            viewModel.onLoadData()
        }

        observe(viewModel.screenData, ::showScreenData)
        observeEvent(viewModel.reinstateLoading, ::showLoaderView)
        observeEvent(viewModel.events, ::showErrorDialog)

        viewModel.onLoadData()
    }

    private fun showScreenData(screenData: SubscriptionsDetailsScreenData) {
        binding.toolbarSubscriptionTitle.text = screenData.titleForSubscriptionInAppBar
        binding.toolbarTariffTitle.text = screenData.titleTariffInAppBar
        adapter.submitList(screenData.rows)
        // The pay button stays visible only while buttonData is present. Its content is refreshed
        // in that case only and left untouched otherwise.
        binding.payButton.setVisibleIf(screenData.buttonData != null)
        screenData.buttonData?.let {
            binding.payButton.setData(it)
        }
    }

    private fun showLoaderView(show: Boolean) {
        binding.loaderView.setVisibleIf(show)
    }

    /**
     * Each error event opens a separate dialog, with this fragment as its parent, that shows the
     * message text.
     */
    private fun showErrorDialog(message: String) {
        ErrorDialog.showErrorDialog(
            parent = this,
            description = message
        )
    }

    companion object
}
