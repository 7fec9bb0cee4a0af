/*
 * Shows an information screen with a title, HTML description and one button, driven by optional
 * InfoDescriptionArgs read from the fragment arguments. In onAttach the DI component injects the
 * view model factory, and the arguments are stored on the view model. In onViewCreated the args
 * become InfoDescriptionScreenData, which is pushed through the view model's screenData and
 * rendered by showData. The toolbar back button and the system back both register onDismissAction
 * before going back.
 */
package ru.zenrolio.info.impl.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.info.R
import ru.zenrolio.info.api.InfoDescriptionArgs
import ru.zenrolio.info.api.InfoDescriptionDeps
import ru.zenrolio.info.databinding.ScreenInfoDescriptionBinding
import ru.zenrolio.info.impl.di.InfoDescriptionComponentHolder
import ru.zenrolio.info.impl.di.InfoDescriptionViewModelFactory
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.extensions.setHtmlWithLinks
import ru.zenrolio.ui.views.buttons.ButtonWithIconView

internal class InfoDescriptionFragment :
    FitsSystemWindowsFragment(R.layout.screen_info_description),
    BackButtonListener {

    private val binding by viewBinding(ScreenInfoDescriptionBinding::bind)

    @Inject
    lateinit var viewModelFactory: InfoDescriptionViewModelFactory

    private val viewModel by viewModels<InfoDescriptionViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection must happen before viewModel is first read, because the viewModels factory
        // lambda reads the lateinit viewModelFactory.
        val depDelegate = InfoDescriptionComponentHolder.provideComponent(
            findDependencies<InfoDescriptionDeps>()
        )
        depDelegate.inject(this)
        val argsValue = arguments?.get(ARGS_KEY)
        // Absent arguments are allowed and leave args null, but a value of another type under
        // ARGS_KEY fails at once.
        if (argsValue != null && argsValue !is InfoDescriptionArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        viewModel.args = argsValue as InfoDescriptionArgs?
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.screenData, ::showData)
        // Null args give empty texts and a hidden toolbar, e.g. null becomes ("", "", "", false).
        val screenData = with(viewModel.args) {
            InfoDescriptionScreenData(
                this?.title.orEmpty(),
                this?.description.orEmpty(),
                this?.buttonLabel.orEmpty(),
                this?.toolbarIsVisible ?: false
            )
        }
        // The observer registered above receives this value and calls showData.
        viewModel.screenData.setValue(screenData)
        binding.infoDescriptionButton.setOnClickListener {
            // Unlike toolbar and system back, this button does not set onDismissAction.
            viewModel.navigationDelegate.back()
        }
    }

    private fun showData(data: InfoDescriptionScreenData) {
        // When hidden, the toolbar is left untouched rather than cleared.
        if (data.toolbarIsVisible) {
            binding.toolbar.resetToolbar()
            binding.toolbar.showLeftButton(data = ButtonWithIconView.Data(
                textButton = getString(R.string.info_description_button_back),
                styleId = 2132083232,
                onButtonClicked = {
                    viewModel.args?.onDismissAction?.let { viewModel.navigationDelegate.setAfterNavigationAction(it) }
                    viewModel.navigationDelegate.back()
                }))
        }
        with(binding) {
            infoDescriptionTitle.text = data.title
            infoDescriptionContent.setHtmlWithLinks(
                html = data.description,
                trimText = true,
                null,
                onClick = { _, _ -> }
            )
            infoDescriptionButton.setButtonText(data.buttonLabel)
        }
    }

    companion object {
        const val ARGS_KEY = "arguments"
    }

    /**
     * Always returns true, so every back press is handled here.
     */
    override fun consumeBackButton(): Boolean {
        viewModel.args?.onDismissAction?.let { viewModel.navigationDelegate.setAfterNavigationAction(it) }
        viewModel.navigationDelegate.back()
        return true
    }
}
