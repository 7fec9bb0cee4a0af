/*
 * Shows a scan loading screen that cannot be left with the back button. In onAttach the scan
 * component injects the view model and the fragment hands it the "arguments" bundle entry.
 * onViewCreated then binds the loading state to the logo and spinner, shows each error message in
 * a dialog, and starts loading. The view model must have its args before onViewCreated calls
 * onLoadData.
 */
package ru.zenrolio.scan.impl.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.scan.R
import ru.zenrolio.scan.api.ScanDeps
import ru.zenrolio.scan.api.ScanLoadingArgs
import ru.zenrolio.scan.databinding.ScreenScanLoadingBinding
import ru.zenrolio.scan.impl.di.ScanComponentHolder
import ru.zenrolio.ui.base.TransparentStatusBarFragment
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.setVisibleIf

class ScanLoadingFragment : TransparentStatusBarFragment(R.layout.screen_scan_loading),
    BackButtonListener {

    private val binding: ScreenScanLoadingBinding by viewBinding(ScreenScanLoadingBinding::bind)

    @Inject
    internal lateinit var viewModel: ScanLoadingViewModel

    /**
     * Returning true consumes every back press, so the user stays here while loading runs.
     */
    override fun consumeBackButton(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScanComponentHolder.getOrCreate(findDependencies<ScanDeps>()).injectScanLoadingFragment(this)
        val args = arguments?.get(ARG_ARGS)
        // A stored value of any other type stops here with a ClassCastException instead of
        // reaching the view model.
        if (args != null && args !is ScanLoadingArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        viewModel.args = args as ScanLoadingArgs
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.loadingState, ::showLoader)
        observeEvent(viewModel.resultData, ::showErrorDialog)
        viewModel.onLoadData()
    }

    private fun showLoader(isLoading: Boolean) {
        // The logo and spinner share one flag, so they always appear and disappear together.
        binding.logo.setVisibleIf(isLoading)
        binding.animationLoading.setVisibleIf(isLoading)
        if (isLoading) {
            // The rotation starts only when the loader is shown; hiding it only changes
            // visibility.
            binding.animationLoading.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate))
        }
    }

    private fun showErrorDialog(error: String) {
        ErrorDialog.showErrorDialog(this, title = null, description = error, closeButtonTextResource = R.string.scan_loading_error_button)
    }

    internal companion object {
        private const val ARG_ARGS = "arguments"
    }
}
