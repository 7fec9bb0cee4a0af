/*
 * Shows the start page of the scoring flow: a toolbar back button, a list of rows, a next button,
 * a progress indicator and error dialogs. In onAttach it injects the view model factory from the
 * scoring component and passes the fragment arguments to the view model. In onViewCreated it seeds
 * the view model with default screen data and then observes loading state, screen data and pending
 * errors, each drawn by one private method. Back presses, from the system or the toolbar, and the
 * next click all go to the view model.
 */
package ru.zenrolio.scoring.impl.presentation.startPage.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.scoring.R
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.scoring.api.ScoringDeps
import ru.zenrolio.scoring.api.ScoringStartPageArgs
import ru.zenrolio.scoring.databinding.ScreenStartPageBinding
import ru.zenrolio.scoring.impl.di.ScoringComponentHolder
import ru.zenrolio.scoring.impl.presentation.startPage.model.StartPageScreenData
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.delegates.ListItemNumberedDelegate
import ru.zenrolio.ui.delegates.TextDelegate
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.buttons.ButtonView
import ru.zenrolio.ui.views.buttons.ButtonWithIconView

class StartPageFragment : FitsSystemWindowsFragment(R.layout.screen_start_page), BackButtonListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read on first access, so injection in onAttach has to run before anything
     * reads viewModel.
     */
    private val viewModel: StartPageViewModel by viewModels { viewModelFactory }
    private val binding by viewBinding(ScreenStartPageBinding::bind)

    val adapter = DelegateListAdapter(
        DiffUtilHelper.defaultInstance,
        TextDelegate(),
        ListItemNumberedDelegate(),
    )


    private fun onNextClick() {
        viewModel.onNextClick()
    }

    /**
     * Always returns true, so the back press stops here and the view model decides what going back
     * means.
     */
    override fun consumeBackButton(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun onAttach(context: Context) {
        // This runs before super.onAttach and before viewModel is read, because viewModelFactory
        // is lateinit and the lazy delegate needs it.
        ScoringComponentHolder
            .getComponent(findDependencies<ScoringDeps>())
            .injectStartPage(this)

        super.onAttach(context)

        // Missing or mistyped arguments are a programming error and fail fast
        viewModel.args = arguments?.get(ARGUMENTS).let { args ->
            if (args != null && args !is ScoringStartPageArgs) {
                throw ClassCastException("Property for $ARGUMENTS has different class type")
            }
            args as ScoringStartPageArgs
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.adapter = adapter

        // This is sent before the observers below are registered, with texts taken from resources
        // and an empty row list.
        viewModel.onLoadData(
            StartPageScreenData(
                toolbarBackButtonText = getString(R.string.back),
                buttonText = getString(R.string.scoring_start_page_next),
                rows = emptyList(),
            )
        )

        // pendingState uses observeEvent while the other two use observe, so errors are handled as
        // events.
        with(viewModel) {
            observe(loadingState, ::showProgress)
            observe(screenData, ::showScreenData)
            observeEvent(pendingState, ::showError)
        }
    }

    private fun showProgress(progress: Boolean) {
        binding.paymentsProgress.setVisibleIf(progress)
    }

    private fun showScreenData(screenData: StartPageScreenData) {
        // Runs on every screen data emission, so the toolbar button and the next button are set
        // again each time.
        binding.toolbar.showLeftButton(
            data = ButtonWithIconView.Data(
                textButton = screenData.toolbarBackButtonText,
                styleId = R.style.Chasti_Button_Primary,
                onButtonClicked = { viewModel.onBackPressed() },
            )
        )

        with(binding.button) {
            setData(
                data = ButtonView.Data(screenData.buttonText, true, 6)
            )
            setOnClickListener { onNextClick() }
        }

        adapter.submitList(screenData.rows)
    }

    private fun showError(errorText: String) {
        ErrorDialog.showErrorDialog(this, description = errorText)
    }

    companion object {
        private const val ARGUMENTS = "arguments"
    }
}
