/*
 * Shows the history of operations as a list of rows, or as an empty-state text, using data
 * supplied by a view model. On attach, the fragment injects its view model factory. When the view
 * is created, it wires up the list and pull-to-refresh, subscribes to the screen data, loading,
 * refreshing and error streams, and then asks for a normal load. Each screen data update rebuilds
 * the toolbar with the title and back-button text it carries. The same update then shows either
 * the list or the placeholder.
 */
package ru.zenrolio.historyOperations.impl.presentation.history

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
import ru.zenrolio.historyOperations.api.HistoryOperationsDeps
import ru.zenrolio.historyOperations.databinding.ScreenHistoryOperationsBinding
import ru.zenrolio.historyOperations.impl.di.HistoryOperationsComponentHolder
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.ui.R as Rui
import ru.zenrolio.ui.delegates.HistoryOperationsDelegate
import ru.zenrolio.ui.delegates.TextDelegate
import ru.zenrolio.ui.dialogs.ErrorDialog
import ru.zenrolio.ui.extensions.setGone
import ru.zenrolio.ui.extensions.setVisible
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.buttons.ButtonWithIconView

class HistoryOperationsFragment : Fragment(R.layout.screen_history_operations) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily through the injected factory, so it must not be accessed
     * before onAttach has run the injection.
     */
    private val viewModel by viewModels<HistoryOperationsViewModel> { viewModelFactory }
    private val binding by viewBinding(ScreenHistoryOperationsBinding::bind)

    private val adapter = DelegateListAdapter(
        DiffUtilHelper.defaultInstance,
        HistoryOperationsDelegate(),
        TextDelegate(),
    )

    /**
     * Injection runs before super.onAttach, so viewModelFactory is set before any lifecycle code
     * can touch viewModel.
     */
    override fun onAttach(context: Context) {
        HistoryOperationsComponentHolder.getOrCreateComponent(
            findDependencies<HistoryOperationsDeps>()
        ).injectHistoryOperationsFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until screen data arrives, the toolbar has no title and shows the default back text.
        initToolbar(title = null, backButtonText = null)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        // A pull-to-refresh asks for a forced reload, and the spinner is cleared only when
        // isRefreshing emits false.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.onLoadData(isForceUpdate = true) }

        observe(viewModel.screenData, ::showScreenData)
        observeEvent(viewModel.isLoading, ::showProgress)
        observeEvent(viewModel.isRefreshing, ::showRefreshing)
        observeEvent(viewModel.errorMessage, ::showErrorDialog)
        // A normal load is requested on every view creation, after all observers are registered.
        viewModel.onLoadData(isForceUpdate = false)
    }

    /**
     * The toolbar is reset and rebuilt on every call, so repeated screen data updates do not stack
     * buttons. A null back text falls back to the shared string resource.
     */
    private fun initToolbar(title: String?, backButtonText: String?) {
        val v = binding.toolbar
        v.resetToolbar()
        val backText = backButtonText ?: getString(Rui.string.toolbar_back_button)
        v.showLeftButton(
            ButtonWithIconView.Data(
                textButton = backText,
                styleId = 2132083232,
                onButtonClicked = { viewModel.navigationDelegate.back() },
            )
        )
        if (title != null) {
            // showLeftButton has already hidden the title and right images.
            val tv = v.binding.shortwidthToolbarTitle
            tv.visibility = View.VISIBLE
            tv.text = title
        }
    }

    private fun showScreenData(data: HistoryOperationsScreenData) {
        initToolbar(title = data.title, backButtonText = data.backButtonText)

        // When showEmptyPlaceholder is true, the list is hidden, emptyHistoryText is shown, and
        // rows are not submitted, so the adapter keeps its previous list.
        if (data.showEmptyPlaceholder) {
            binding.recyclerView.setGone()
            binding.emptyScreenPlaceHolder.setVisible()
            binding.emptyScreenPlaceHolder.text = data.emptyHistoryText
        } else {
            binding.emptyScreenPlaceHolder.setGone()
            binding.recyclerView.setVisible()
            adapter.submitList(data.rows)
        }
    }

    private fun showProgress(isLoading: Boolean) {
        binding.tipsDetailsProgress.setVisibleIf(isLoading)
    }

    private fun showRefreshing(isRefreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = isRefreshing
    }

    private fun showErrorDialog(message: String) {
        ErrorDialog.showErrorDialog(this, description = message)
    }

    companion object
}
