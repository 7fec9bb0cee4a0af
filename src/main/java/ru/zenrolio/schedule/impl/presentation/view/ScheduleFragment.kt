/*
 * Shows a schedule screen whose rows and pay button are drawn from the view model's screen data,
 * with a loader and error dialog driven by its one-off events. On attach the fragment injects
 * itself through the schedule component, then reads ScheduleArgs from its arguments and hands them
 * to both the view model and ScheduleObject. The view then subscribes to view model state,
 * registers fragment result listeners that either navigate back or pay the first part of the
 * selected variant, and finally asks the view model to load data. The loading flag shared between
 * the loading observer and the back handler blocks back navigation while a request runs.
 */
package ru.zenrolio.schedule.impl.presentation.view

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
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.navigation.core.WebViewArgs
import ru.zenrolio.schedule.R
import ru.zenrolio.schedule.api.ScheduleArgs
import ru.zenrolio.schedule.api.ScheduleDeps
import ru.zenrolio.schedule.api.ScheduleObject
import ru.zenrolio.schedule.api.ScheduleVariantArg
import ru.zenrolio.schedule.databinding.ScreenScheduleBinding
import ru.zenrolio.schedule.impl.di.ScheduleComponentHolder
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.delegates.ClickableAmountPartInChipGroupDelegate
import ru.zenrolio.ui.delegates.DescriptionDelegate
import ru.zenrolio.ui.delegates.NSPKInfoPaymentCardDelegate
import ru.zenrolio.ui.delegates.PaymentDelegate
import ru.zenrolio.ui.delegates.PremiumSubscriptionCardDelegate
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.buttons.ButtonView
import ru.zenrolio.ui.views.buttons.ButtonWithIconView

class ScheduleFragment : FitsSystemWindowsFragment(
    R.layout.screen_schedule
), BackButtonListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<ScheduleViewModel> { viewModelFactory }
    private val binding by viewBinding(ScreenScheduleBinding::bind)

    /**
     * Mirrors the last loadingState event; consumeBackButton reads it to ignore back presses while
     * the loader is shown.
     */
    private var loading = false

    private val adapter = DelegateListAdapter(
        diffUtilHelper = DiffUtilHelper.defaultInstance,
        DescriptionDelegate(),
        ClickableAmountPartInChipGroupDelegate(),
        NSPKInfoPaymentCardDelegate(),
        PaymentDelegate(),
        PremiumSubscriptionCardDelegate(),
    )

    override fun onAttach(context: Context) {
        ScheduleComponentHolder.getOrCreateComponent(
            findDependencies<ScheduleDeps>()
        ).injectScheduleFragment(this)
        val value = arguments?.get("arguments")
        if (value != null && value !is ScheduleArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        // Arguments must hold ScheduleArgs under the "arguments" key; a missing value fails this
        // non-null cast, and a value of another type is rejected just above.
        val arg = value as ScheduleArgs
        viewModel.scheduleArgs = arg
        ScheduleObject.scheduleArgs = arg
        super.onAttach(context)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.loadScheduleData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.showLeftButton(
            data = ButtonWithIconView.Data(
                textButton = getString(R.string.back),
                styleId = R.style.chastiStyle_chastiSmallTextButtonStyle,
                onButtonClicked = { viewModel.onBackClicked() }
            )
        )
        binding.buttonSchedulePay.setOnClickListener {
            viewModel.pay()
        }
        binding.scheduleList.setAdapter(adapter)
        // The button text is set only when the button is shown; the list is diffed by the
        // adapter's DiffUtilHelper rather than fully redrawn.
        observe(viewModel.screenData) { screeData ->
            binding.buttonSchedulePay.setVisibleIf(isVisible = screeData.buttonPayVisible)
            if (screeData.buttonPayVisible) {
                binding.buttonSchedulePay.setData(ButtonView.Data(buttonText = screeData.buttonPayText))
            }
            adapter.submitList(screeData.items)
        }
        // Every loading event also updates the flag used by the back handler, so a false event
        // here re-enables back navigation.
        observeEvent(viewModel.loadingState) { state ->
            binding.scheduleLoader.setVisibleIf(isVisible = state)
            loading = state
        }
        observeEvent(viewModel.extraState) { text: String ->
            ErrorDialog.showErrorDialog(
                parent = this,
                title = null,
                description = text,
                closeButtonTextResource = R.string.main_ok,
            )
        }
        setFragmentResultListener("RESULT_FRAGMENT_BACK_SECONDARY_REQUEST_KEY") { requestKey, _ ->
            if (requestKey == "RESULT_FRAGMENT_BACK_SECONDARY_REQUEST_KEY") {
                val url = viewModel.paymentUrl
                // A null or blank payment URL means there is no web page to return to, so the
                // stack is popped to its root; otherwise navigation returns to a WebView showing
                // that URL with no back URL.
                if (url.isNullOrBlank()) {
                    viewModel.navigationDelegate.popToRoot()
                } else {
                    viewModel.navigationDelegate.backTo(
                        screen = AppScreen.WebView(
                            WebViewArgs(
                                url = url,
                                backUrlNavigation = null,
                            )
                        )
                    )
                }
            }
        }
        setFragmentResultListener(
            "SOCIAL_ENGINEERING_FRAGMENT_SUCCESS"
        ) { requestKey, _ ->
            if (requestKey == "SOCIAL_ENGINEERING_FRAGMENT_SUCCESS") {
                // Any exception from the lookup, such as an index outside variants, becomes null,
                // and then nothing is paid.
                val scheduleVariantArg: ScheduleVariantArg? = try {
                    viewModel.variants[viewModel.selectedIndex]
                } catch (e: Exception) {
                    null
                }
                if (scheduleVariantArg != null) {
                    viewModel.payFirstPart(scheduleVariantArg)
                }
            }
        }
        // On failure only the loader is hidden; sending false also clears the loading flag through
        // the observer above.
        setFragmentResultListener(
            "SOCIAL_ENGINEERING_FRAGMENT_FAIL"
        ) { _, _ -> viewModel.loadingState.sendEvent(event = false) }

        // Called after all observers and listeners are registered, so the first emitted state and
        // events reach the view.
        viewModel.loadScheduleData()
    }

    /**
     * Back is always reported as consumed: while loading it is ignored, otherwise the view model
     * decides how to navigate.
     */
    override fun consumeBackButton(): Boolean {
        if (loading) {
            return true
        }
        viewModel.onBackClicked()
        return true
    }

    companion object
}
