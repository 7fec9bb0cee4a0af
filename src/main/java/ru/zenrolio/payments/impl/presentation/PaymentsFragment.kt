/*
 * Shows the payments screen as a list of delegate-rendered rows and routes user and view-model
 * events between the screen and PaymentsViewModel. Dependencies are injected in onAttach, before
 * the view model is first used. onViewCreated wires the list adapter, pull-to-refresh and fragment
 * result listeners, asks for the first load, and then subscribes to the view model's streams, each
 * of which drives one view or dialog. A QR scan request from the view model goes through a
 * camera-permission check, and only a granted permission is reported back.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.navigation.core.AppScreen
import javax.inject.Inject
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.payments.R
import ru.zenrolio.payments.api.PaymentsDeps
import ru.zenrolio.payments.databinding.ScreenPaymentsBinding
import ru.zenrolio.payments.impl.di.PaymentsComponentHolder
import ru.zenrolio.payments.impl.presentation.delegates.LimitPaymentsDelegate
import ru.zenrolio.payments.impl.presentation.delegates.PaymentsLinkCardDelegate
import ru.zenrolio.payments.impl.presentation.delegates.PaymentsNoLimitGrantedDelegate
import ru.zenrolio.payments.impl.presentation.delegates.PaymentsScanQrToPayDelegate
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.delegates.ActivatePartialBannerViewDelegate
import ru.zenrolio.ui.delegates.ListItemNumberedDelegate
import ru.zenrolio.ui.delegates.NotificationDelegate
import ru.zenrolio.ui.delegates.PartialPaymentInfoDescriptionDelegate
import ru.zenrolio.ui.delegates.PaymentHowToPayDelegate
import ru.zenrolio.ui.delegates.PaymentsLimitZeroDelegate
import ru.zenrolio.ui.delegates.PaymentsPendingScoringDelegate
import ru.zenrolio.ui.delegates.PremiumSubscriptionCardDelegate
import ru.zenrolio.ui.delegates.TextDelegate
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.dialogs.bottomsheet.RequestKeyBottomSheet
import ru.zenrolio.ui.dialogs.bottomsheet.TitleTextWithButtonBottomSheet
import ru.zenrolio.ui.extensions.setVisibleIf

internal class PaymentsFragment : FitsSystemWindowsFragment(R.layout.screen_payments) {

    /**
     * Filled by the component's inject call in onAttach; reading it earlier throws because it is
     * lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, which happens in onViewCreated, after onAttach has injected
     * the factory.
     */
    private val viewModel: PaymentsViewModel by viewModels { viewModelFactory }

    private val binding by viewBinding(ScreenPaymentsBinding::bind)

    /**
     * Registered during construction, because the Activity Result API only accepts registrations
     * made before the fragment is started.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onCameraPermissionResult)

    /**
     * Each row type in the submitted list must have a matching delegate here to be rendered.
     */
    private val adapter = DelegateListAdapter(
        DiffUtilHelper.defaultInstance,
        PremiumSubscriptionCardDelegate(),
        NotificationDelegate(),
        PaymentsScanQrToPayDelegate(),
        PaymentsNoLimitGrantedDelegate(),
        PaymentsPendingScoringDelegate(),
        PaymentsLinkCardDelegate(),
        PaymentHowToPayDelegate(),
        LimitPaymentsDelegate(),
        PaymentsLimitZeroDelegate(),
        TextDelegate(),
        PartialPaymentInfoDescriptionDelegate(),
        ActivatePartialBannerViewDelegate(),
        NotificationDelegate(),
        ListItemNumberedDelegate()
    )

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the factory is set before anything can touch
        // the view model.
        PaymentsComponentHolder.getOrCreate(findDependencies<PaymentsDeps>())
            .inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.showFullfillTitle(getString(R.string.screen_payments_title))

        binding.paymentsRecyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener(this::onRefresh)

        // Either of these two result keys only reloads the screen data; the result bundle is
        // ignored.
        setFragmentResultListener("RESULT_FRAGMENT_BACK_MAIN_REQUEST_KEY") { _, _ ->
            viewModel.onLoadData()
        }

        setFragmentResultListener("RESULT_FRAGMENT_BACK_MAIN_REFRESH_KEY") { _, _ ->
            viewModel.onLoadData()
        }

        // requireParentFragment throws IllegalStateException when this fragment is not hosted
        // inside another fragment.
        val parentFragment = requireParentFragment()

        // Registered through the parent, so this listens on the parent's fragment manager and
        // follows the parent's lifecycle, not this view's. The sheet's close button only closes it.
        parentFragment.setFragmentResultListener(RequestKeyBottomSheet.NAVIGATE_TO_RESCORING.name) { _, result ->
            if (result.getString(TitleTextWithButtonBottomSheet.STATUS) != RequestKeyBottomSheet.CLOSE_BOTTOMSHEET.name) {
                viewModel.onStartRescoring()
            }
        }

        // The load is requested before the observers below are attached.
        viewModel.onLoadData()

        with(viewModel) {
            observe(screenData, ::showScreenData)
            observeEvent(dataLoading, ::showProgress)
            observeEvent(screenState, ::handleRefreshLayoutRefreshing)
            observeEvent(actionLoading, ::showLoaderView)
            observeEvent(bannerState, ::showErrorDialog)
            // Only the second element of the pair is shown, as the dialog message.
            observeEvent(rescoringError) { showErrorDialog(it.second) }
            observeEvent(scrollToTips, ::scrollToEnd)
            // The event value is not used; any emission runs the permission check.
            observeEvent(openQrScanner) { checkOrRequestCameraPermission(Unit) }
        }
    }

    /**
     * A null value is ignored. When emptyViewData is set, the empty view replaces the list, and
     * the list is still updated underneath it.
     */
    private fun showScreenData(data: PaymentsScreenData?) {
        data ?: return
        adapter.submitList(data.rows)
        binding.emptyView.setVisibleIf(data.emptyViewData != null)
        binding.paymentsRecyclerView.setVisibleIf(data.emptyViewData == null)
        data.emptyViewData?.let {
            binding.emptyView.setData(it)
        }
    }

    private fun showProgress(visible: Boolean) {
        binding.paymentsProgress.setVisibleIf(visible)
    }

    private fun handleRefreshLayoutRefreshing(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }

    private fun onRefresh() {
        viewModel.onLoadData()
    }

    private fun showLoaderView(visible: Boolean) {
        binding.loaderView.setVisibleIf(visible)
    }

    private fun showErrorDialog(message: String) {
        ErrorDialog.showErrorDialog(
            parent = this,
            description = message
        )
    }

    /**
     * Only a true value scrolls; false does nothing. For example, with 5 items the scroll target
     * is position 4.
     */
    private fun scrollToEnd(smoothScroll: Boolean) {
        if (smoothScroll) {
            // Scroll once the next layout pass is done, then stop listening.
            binding.paymentsRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.paymentsRecyclerView.smoothScrollToPosition(adapter.itemCount - 1)
                        // The listener removes itself, so each event causes at most one scroll.
                        binding.paymentsRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            )
        }
    }

    /**
     * There are three outcomes: already granted goes straight to the view model, a pending
     * rationale opens the camera-off notice screen, and otherwise the system prompt is launched.
     * The result of that prompt arrives in onCameraPermissionResult.
     */
    private fun checkOrRequestCameraPermission(unit: Unit) {
        if (requireContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            viewModel.onCameraPermissionsGranted()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            viewModel.navigationDelegate.navigateTo(AppScreen.CameraIsTurnedOffNotification())
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        // A denied permission is dropped silently, so the scanner is not opened and no message is
        // shown.
        if (granted) {
            viewModel.onCameraPermissionsGranted()
        }
    }

    companion object
}
