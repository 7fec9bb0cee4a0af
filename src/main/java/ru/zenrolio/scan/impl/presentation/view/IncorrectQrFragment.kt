/*
 * Shows a screen for a QR code that could not be used and returns the user to the payments tab.
 * The fragment builds an IncorrectQrScreenData from localized strings, stores it in the view
 * model's dataCreator and renders it through showData. Injection in onAttach must come first,
 * because the lazily created view model reads viewModelFactory when first accessed in
 * onViewCreated.
 */
package ru.zenrolio.scan.impl.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.value
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.scan.R
import ru.zenrolio.scan.api.ScanDeps
import ru.zenrolio.scan.databinding.ScreenIncorrectQrBinding
import ru.zenrolio.scan.impl.di.ScanComponentHolder
import ru.zenrolio.scan.impl.presentation.model.IncorrectQrScreenData
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.views.buttons.ButtonView

internal class IncorrectQrFragment :
    FitsSystemWindowsFragment(R.layout.screen_incorrect_qr),
    BackButtonListener {

    /**
     * The binding is tied to the fragment's view, so it is usable only between view creation and
     * view destruction.
     */
    private val binding: ScreenIncorrectQrBinding by viewBinding(ScreenIncorrectQrBinding::bind)
    internal val viewModel: IncorrectQrViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // This runs before super.onAttach and before any access to viewModel, because the
        // viewModels factory lambda reads the lateinit viewModelFactory, which would throw if it
        // were not yet injected.
        ScanComponentHolder.getOrCreate(findDependencies<ScanDeps>()).injectIncorrectQrFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button opens the scanner again over the payments tab.
        binding.buttonForCrocodileLayout.setOnClickListener(IncorrectQrClickListener(this, 0))
        binding.contactCustomerSupport.setOnClickListener { TODO() }
        // Rendering goes only through this observer, so showData is the single place that writes
        // the screen's views from the data.
        observe(viewModel.dataCreator, ::showData)
        with(viewModel.localizationProvider) {
            // This value is rebuilt on every onViewCreated, including after the view is recreated,
            // so the text follows the current localization.
            viewModel.dataCreator.value = IncorrectQrScreenData(
                blockHeader = getString(R.string.scan_incorrect_qr_crocodile_block_header),
                header = getString(R.string.scan_incorrect_qr_crocodile_header),
                cashierHint = getString(R.string.scan_incorrect_qr_crocodile_cashier_hint),
                cashierDesc = getString(R.string.scan_incorrect_qr_crocodile_cashier_desc),
                selfHint = getString(R.string.scan_incorrect_qr_crocodile_self_hint),
                selfDesc = getString(R.string.scan_incorrect_qr_crocodile_self_desc),
                buttonText = getString(R.string.scan_incorrect_qr_crocodile_button),
            )
        }

    }

    private fun showData(data: IncorrectQrScreenData) {
        with(binding) {
            crocodileBlockHeader.text = data.blockHeader
            crocodileHeader.text = data.header
            cashierHint.text = data.cashierHint
            cashierDesc.text = data.cashierDesc
            selfHint.text = data.selfHint
            selfDesc.text = data.selfDesc
            buttonForCrocodileLayout.setData(ButtonView.Data(data.buttonText))
        }
    }

    /**
     * Returning true consumes the back press, and the screen stack is replaced by the bottom
     * navigation root on PAYMENTS instead of popping back.
     */
    override fun consumeBackButton(): Boolean {
        viewModel.navigationDelegate.newRootScreen(
            AppScreen.BottomNavigation.forTab(Tab.PAYMENTS),
        )
        return true
    }

    companion object
}
