/*
 * Shows the outcome of a scan. onAttach injects the fragment and hands the passed ScanResultArgs
 * to the view model. onViewCreated then wires both buttons, renders every ScanResultScreenData the
 * view model emits and asks it to build that data. A back press is consumed and routed to the view
 * model's close action.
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
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.scan.R
import ru.zenrolio.scan.api.ScanDeps
import ru.zenrolio.scan.api.ScanResultArgs
import ru.zenrolio.scan.databinding.ScreenScanResultBinding
import ru.zenrolio.scan.impl.di.ScanComponentHolder
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.views.buttons.ButtonView

class ScanResultFragment :
    FitsSystemWindowsFragment(R.layout.screen_scan_result),
    BackButtonListener {

    /**
     * Set by injectScanResultFragment in onAttach, and needed before viewModel is first read,
     * since the viewModels delegate builds the view model from this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(ScreenScanResultBinding::bind)

    internal val viewModel: ScanResultViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before the viewModel access below, which creates the view model from
        // viewModelFactory.
        ScanComponentHolder.getOrCreate(
            findDependencies<ScanDeps>()
        ).injectScanResultFragment(this)

        super.onAttach(context)

        val resultArguments = arguments?.get("arguments")
        // A missing entry leaves the arguments null.
        if (resultArguments != null && resultArguments !is ScanResultArgs) {
            // A present value of another type fails here instead of reaching the view model.
            throw ClassCastException("Property for arguments has different class type")
        }
        viewModel.initialize(resultArguments as ScanResultArgs?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vBtnOk.setOnClickListener(ScanResultClickListener(this, 0))

        binding.btnFix.setOnClickListener(ScanResultClickListener(this, 1))

        // Each emission overwrites the image, title, description and OK button text.
        observe(viewModel.screenData) {
            binding.ivImage.setImageResource(it.imageResource)

            binding.tvTitle.setText(it.headerText)
            binding.tvDescription.setText(it.descriptionText)

            binding.vBtnOk.setData(ButtonView.Data(buttonText = it.buttonText))
        }

        // Emits nothing when the arguments or their mode are null.
        viewModel.loadScreenData()
    }

    override fun consumeBackButton(): Boolean {
        viewModel.onCloseClicked()
        // True marks the back press as handled here.
        return true
    }

    companion object
}
