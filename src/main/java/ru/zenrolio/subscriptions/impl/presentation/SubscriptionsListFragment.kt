/*
 * Runs the subscriptions list screen. On attach, the DI component fills the view model factory.
 * The view then sets up the list adapter, pull-to-refresh, the toolbar back button and two
 * fragment result listeners. Rows, the refresh spinner and an action loader all follow the view
 * model's LiveData. The banner load starts each time the view is created, and again when the
 * refresh result arrives.
 */
package ru.zenrolio.subscriptions.impl.presentation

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
import ru.zenrolio.subscriptions.R
import ru.zenrolio.subscriptions.api.SubscriptionsDeps
import ru.zenrolio.subscriptions.databinding.ScreenSubscriptionsListBinding
import ru.zenrolio.subscriptions.impl.di.SubscriptionsComponentHolder
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.delegates.NoSubscriptionsAvailableDelegate
import ru.zenrolio.ui.delegates.PremiumSubscriptionCardDelegate
import ru.zenrolio.ui.delegates.SubscriptionsCardDelegate
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.ChastiToolbarView
import ru.zenrolio.ui.views.buttons.ButtonWithIconView

class SubscriptionsListFragment : FitsSystemWindowsFragment(R.layout.screen_subscriptions_list) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal val viewModel: SubscriptionsListViewModel by viewModels { viewModelFactory }

    private val binding: ScreenSubscriptionsListBinding by viewBinding(ScreenSubscriptionsListBinding::bind)
    /**
     * Built once per fragment instance and attached again to each new RecyclerView. The three
     * delegates decide how each row type is drawn, and the diff helper compares each submitted
     * list with the last one.
     */
    private val adapter = DelegateListAdapter(
            diffUtilHelper = DiffUtilHelper.defaultInstance,
            SubscriptionsCardDelegate(),
            NoSubscriptionsAvailableDelegate(),
            PremiumSubscriptionCardDelegate()
    )

    override fun onAttach(context: Context) {
        // This must run before viewModel is first read, because the viewModels factory lambda
        // reads viewModelFactory, which stays unset until here.
        SubscriptionsComponentHolder.getOrCreate(
                findDependencies<SubscriptionsDeps>()
        ).injectListFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = viewModel.localizationProvider.getString(R.string.zen_profile_subscriptions_title)
        binding.recyclerView.adapter = adapter

        // A swipe turns the spinner on by itself, and it is only turned off through
        // loadingLiveData below.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        setFragmentResultListener("RESULT_FRAGMENT_BACK_MAIN_REQUEST_KEY") { _: String, _: Bundle ->
            // Nothing is reloaded for this result.
            viewModel
        }

        setFragmentResultListener("RESULT_FRAGMENT_BACK_MAIN_REFRESH_KEY") { _: String, _: Bundle ->
            viewModel.loadBanner()
        }

        with(binding.toolbar) {
            resetToolbar()

            showLeftButton(ButtonWithIconView.Data(
                    textButton = getString(R.string.subscriptions_list_button_back),
                    styleId = R.style.ChastiButtonView_ToolbarLight,
                    onButtonClicked = { viewModel.navigationDelegate.back() }
            ))
        }

        observe(viewModel.screenLiveData) {
            adapter.submitList(it.rows)
        }

        observe(viewModel.loadingLiveData) {
            // Without a false value here, the spinner shown by a pull-to-refresh keeps spinning.
            binding.swipeRefreshLayout.isRefreshing = it
        }

        // An event, so the full-screen loader changes only on values that have not been handled
        // yet.
        observeEvent(viewModel.actionLoadingLiveData) {
            binding.animatedLoader.setVisibleIf(it)
        }

        // Runs on every view creation, including when the fragment comes back from the back stack.
        viewModel.loadBanner()
    }

    companion object
}
