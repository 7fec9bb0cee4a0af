/*
 * Shows the sign-up variants screen. Dependencies are injected in onAttach. onViewCreated then
 * builds the toolbar with a back button and sets up a vertical list with text and card delegates.
 * It subscribes to three view model streams: screenData fills the list, cardsData shows an error
 * dialog, and buttonData configures the bottom button by its type. Button clicks go to
 * viewModel.onButtonClick, and data loading is started last.
 */
package ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.scoring.R
import ru.zenrolio.scoring.api.ScoringDeps
import ru.zenrolio.scoring.databinding.ScreenVariantsOfSignUpBinding
import ru.zenrolio.scoring.impl.di.ScoringComponentHolder
import ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.model.TypeOfButton
import ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.viewmodel.ScoringVariantsOfSignUpViewModel
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.delegates.ListCardsDelegate
import ru.zenrolio.ui.delegates.TextDelegate
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.views.buttons.ButtonView
import ru.zenrolio.ui.views.buttons.ButtonWithIconView

/**
 * Экран подачи заявки.
 */
class ScoringVariantsOfSignUpFragment :
    FitsSystemWindowsFragment(R.layout.screen_variants_of_sign_up) {

    /**
     * Вью модель.
     */
    private val viewModel: ScoringVariantsOfSignUpViewModel by viewModels { viewModelFactory }

    /**
     * Фабрика моделей.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Делегирующий адаптер для отображения ресайкла из двух видов:
     * [ru.zenrolio.ui.delegates.ListCardsDelegate]
     * [ru.zenrolio.ui.delegates.TextDelegate].
     */
    lateinit var delegateAdapter: DelegateListAdapter<Row>

    /**
     * Биндинг.
     */
    private val binding by viewBinding(ScreenVariantsOfSignUpBinding::bind)

    override fun onAttach(context: Context) {
        // Injection runs here because viewModelFactory must be set before viewModel is first read
        // in onViewCreated. Otherwise the lateinit factory would throw when the viewModels
        // delegate resolves.
        ScoringComponentHolder.getComponent(findDependencies<ScoringDeps>()).injectScoringVariantsOfSignUp(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            resetToolbar()
            // The back button does no navigation itself. Its click is handed to the view model's
            // navigationDelegate.
            showLeftButton(
                ButtonWithIconView.Data(
                    textButton = getString(R.string.back),
                    styleId = 2132083232,
                    onButtonClicked = { viewModel.navigationDelegate.back() }
                )
            )
        }
        // The adapter is rebuilt on every view creation, so a recreated RecyclerView never keeps
        // an adapter from a previous view. Rows are dispatched to TextDelegate or
        // ListCardsDelegate.
        delegateAdapter = DelegateListAdapter(
            DiffUtilHelper.defaultInstance,
            TextDelegate(),
            ListCardsDelegate(),
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = delegateAdapter
        }

        // Each emission replaces the whole list with the rows it carries.
        observe(viewModel.screenData) { screenData ->
            delegateAdapter.submitList(screenData.items)
        }
        // Every value from cardsData is treated as an error, and only its message reaches the
        // dialog.
        observe(viewModel.cardsData) { error ->
            ErrorDialog.showErrorDialog(
                this,
                description = error.message,
            )
        }
        observe(viewModel.buttonData) { data ->
            binding.button.apply {
                // Only GOVERNMENT_SERVICE passes iconRes through. A HAND_INPUT value with a
                // non-null iconRes still shows text only.
                when (data.typeOfButton) {
                    TypeOfButton.GOVERNMENT_SERVICE -> {
                        setData(ButtonView.Data(
                            buttonText = data.titleButton,
                            iconDrawable = data.iconRes)
                        )
                        // Requests a redraw once the new data is applied.
                        invalidate()
                    }
                    TypeOfButton.HAND_INPUT -> {
                        setData(
                            ButtonView.Data(
                                buttonText = data.titleButton,
                            )
                        )
                        invalidate()
                    }
                }
            }

        }
        // One listener serves both button types, so the view model decides what a click does.
        binding.button.setOnClickListener {
            viewModel.onButtonClick()
        }


        // This is called last, after all observers and the click listener are in place. It runs
        // again whenever the view is recreated.
        viewModel.loadCardOfAdvantages()
    }

    companion object
}
