/*
 * Shows the details of one operation as a list of rows. Dependency injection in onAttach sets the
 * view-model factory, which the lazily created view model reads on first use. onViewCreated wires
 * the toolbar and list, subscribes to the view model's row, error and loading streams, then passes
 * the bundle arguments and starts loading.
 */
package ru.zenrolio.historyOperations.impl.presentation.details.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.historyOperations.R
import ru.zenrolio.historyOperations.databinding.ScreenOperationDetailsBinding
import ru.zenrolio.historyOperations.impl.di.HistoryOperationsComponentHolder
import ru.zenrolio.historyOperations.impl.presentation.details.model.OperationDetailsArgs
import ru.zenrolio.historyOperations.impl.presentation.details.viewmodel.OperationDetailsViewModel
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.ui.delegates.DividerDelegate
import ru.zenrolio.ui.delegates.OperationDetailDelegate
import ru.zenrolio.ui.delegates.OperationStatusDelegate
import ru.zenrolio.ui.delegates.TextDelegate
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.buttons.ButtonWithIconView

class OperationDetailsFragment : Fragment(R.layout.screen_operation_details) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injection runs before super.onAttach, so the lateinit factory is set before anything can
     * touch viewModel; touching it earlier would throw UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        HistoryOperationsComponentHolder.getOrCreateComponent(
            findDependencies()
        ).injectOperationDetailsFragment(this)
        super.onAttach(context)
    }

    /**
     * Created lazily on first access, which here is in onViewCreated, after injection.
     */
    private val viewModel: OperationDetailsViewModel by viewModels { viewModelFactory }
    private val binding by viewBinding(ScreenOperationDetailsBinding::bind)
    /**
     * Built once per fragment instance and reattached to each new RecyclerView, so it outlives a
     * recreated view; the four delegates decide how each row type is drawn.
     */
    private val adapter = DelegateListAdapter(
        DiffUtilHelper.defaultInstance,
        TextDelegate(),
        OperationStatusDelegate(),
        OperationDetailDelegate(),
        DividerDelegate()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The back button hands navigation to the view model's navigation delegate rather than
            // popping the back stack here.
            operationDetailsToolbarView.showLeftButton(
                ButtonWithIconView.Data(
                    textButton = getString(R.string.back),
                    styleId = R.style.Ui_Button_Secondary,
                    onButtonClicked = {
                        viewModel.navigationDelegate.back()
                    }
                )
            )
            operationDetailsRecyclerView.adapter = adapter
            operationDetailsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        }

        with(viewModel) {
            observe(screenData) {
                // Each emission replaces the whole list, and the diff helper works out which rows
                // changed.
                adapter.submitList(it.rows)
            }

            observeEvent(errorData) {
                ErrorDialog.showErrorDialog(
                    parent = this@OperationDetailsFragment,
                    description = it
                )
            }

            observeEvent(loadingData) {
                // The emitted boolean shows the progress bar when true and hides it when false.
                binding.operationDetailsProgressBar.setVisibleIf(it)
            }
        }

        // Missing arguments are allowed; a value of another type is rejected
        val args = arguments?.get("arguments")
        if (args != null && args !is OperationDetailsArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        // The cast lets null through, so a bundle without the key leaves args null; args is
        // assigned before loadData so loading sees it.
        viewModel.args = args as OperationDetailsArgs?
        viewModel.loadData()
    }

    companion object
}
