/*
 * Shows the result screen by injecting its view model, storing the screen arguments on it,
 * building screen data from those arguments and rendering that data. onAttach has to run first so
 * that viewModel and args are set before onViewCreated reads them. Both buttons send their clicks
 * through ResultActionClickListener to the view model's button-action handler.
 */
package ru.zenrolio.result.impl.presentation.view.new_version

import android.content.Context
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.result.R
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultDeps
import ru.zenrolio.result.api.ResultNewArgs
import ru.zenrolio.result.databinding.ScreenNewResultBinding
import ru.zenrolio.result.impl.di.ResultComponentHolder
import ru.zenrolio.result.impl.presentation.model.ResultNewScreenData
import ru.zenrolio.result.impl.presentation.viewmodel.ResultNewViewModel
import ru.zenrolio.ui.base.TransparentStatusBarFragment
import ru.zenrolio.ui.views.buttons.ButtonView

internal class ResultFragmentNew : TransparentStatusBarFragment(R.layout.screen_new_result) {

    private val binding by viewBinding(ScreenNewResultBinding::bind)
    @Inject
    lateinit var viewModel: ResultNewViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection fills the lateinit viewModel, so it has to come before the args assignment
        // below; reading viewModel any earlier throws.
        ResultComponentHolder.obtainComponent(findDependencies<ResultDeps>()).inject(this)
        // let is called without a safe call, so a missing bundle or key gives null args instead of
        // being skipped. A value of any other type throws ClassCastException instead of being
        // dropped.
        viewModel.args = arguments?.get("arguments").let { argument ->
            if (argument != null && argument !is ResultNewArgs) {
                throw ClassCastException("Property for arguments has different class type")
            }
            argument as ResultNewArgs?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.screenData, ::showScreenData)
        // Kind 0 makes goToShopBtn handle the main button action, and kind 1 makes openMainBtn
        // handle the close action.
        binding.goToShopBtn.setOnClickListener(ResultActionClickListener(this, 0))
        binding.openMainBtn.setOnClickListener(ResultActionClickListener(this, 1))
        // With null args the icon falls through to the else branch, the title and button text
        // become empty, and the description stays null.
        viewModel.screenData.setValue(ResultNewScreenData(with(viewModel.args) {
            when (this?.resultContentIcon) {
                ResultContentIcon.PLAIT -> 2131231363
                ResultContentIcon.ERROR -> 2131231308
                ResultContentIcon.IN_PROGRESS -> 2131231395
                ResultContentIcon.APPROVED -> 2131231384
                else -> 2131231308
            }
        }, title = viewModel.args?.title ?: "",
            description = viewModel.args?.description,
            buttonData = ButtonView.Data(buttonText = viewModel.args?.buttonText ?: "")))
    }

    /**
     * The title and icon are always set, but a null description or null button data leaves those
     * views as they were.
     */
    private fun showScreenData(screenData: ResultNewScreenData) {
        binding.title.text = screenData.title
        if(screenData.description != null) {
            binding.descriptionTv.text = screenData.description
        }
        binding.image.setImageResource(screenData.icon)
        if(screenData.buttonData != null) {
            binding.goToShopBtn.setData(screenData.buttonData)
        }
    }

    companion object
}
