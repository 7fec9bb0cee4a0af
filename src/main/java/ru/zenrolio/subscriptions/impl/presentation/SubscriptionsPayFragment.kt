/*
 * Shows the subscription payment screen: a delegate-driven list, a pay button, pull-to-refresh and
 * a toolbar with a back button, all wired to SubscriptionsPayViewModel. onAttach injects the
 * factory and passes the navigation arguments to the view model. onViewCreated binds the views and
 * observes four view model streams: rows and button data, button enabling, loading state and
 * warnings. Two fragment results either repeat the pay action or just hide the loader. A companion
 * WeakHashMap records which view model instances have already loaded, so each view model triggers
 * its initial load once.
 */
package ru.zenrolio.subscriptions.impl.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.WeakHashMap
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.fragment.core.putParcelableArgument
import ru.zenrolio.list.core.adapter.DelegateListAdapter
import ru.zenrolio.list.core.diffutil.helper.DiffUtilHelper
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.observeEvent
import ru.zenrolio.result.api.WarningArgs
import ru.zenrolio.result.impl.presentation.view.WarningBottomSheetDialog
import ru.zenrolio.schedule.api.ScheduleObject
import ru.zenrolio.subscriptions.R
import ru.zenrolio.subscriptions.api.SubscriptionsDeps
import ru.zenrolio.subscriptions.api.SubscriptionsPayArgs
import ru.zenrolio.subscriptions.databinding.ScreenSubscriptionsPayBinding
import ru.zenrolio.subscriptions.impl.di.SubscriptionsComponentHolder
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.delegates.AddCardButtonDelegate
import ru.zenrolio.ui.delegates.CardPaymentOfSubscriptionDelegate
import ru.zenrolio.ui.delegates.CheckboxWithTextDelegate
import ru.zenrolio.ui.delegates.SelectedCardWithChangeButtonDelegate
import ru.zenrolio.ui.delegates.TextDelegate
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.views.buttons.ButtonWithIconView

class SubscriptionsPayFragment : FitsSystemWindowsFragment(R.layout.screen_subscriptions_pay) {
    
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    /**
     * Built lazily by viewModelFactory, so it must not be read until injection has set the factory
     * in onAttach.
     */
    internal val viewModel: SubscriptionsPayViewModel by viewModels { viewModelFactory }
    private val binding: ScreenSubscriptionsPayBinding by viewBinding(ScreenSubscriptionsPayBinding::bind)
    
    private val adapter = DelegateListAdapter(DiffUtilHelper.defaultInstance, TextDelegate(),
                                              CardPaymentOfSubscriptionDelegate(),
                                              SelectedCardWithChangeButtonDelegate(),
                                              CheckboxWithTextDelegate(),
                                              AddCardButtonDelegate())
    
    override fun onAttach(context: Context) {
        // Injection must come before reading viewModel below, since that first read runs the lazy
        // factory lookup and an unset lateinit factory would throw.
        SubscriptionsComponentHolder.getOrCreate(findDependencies<SubscriptionsDeps>())
            .injectPayFragment(this)
        
        val model = viewModel
        // The value under "arguments" may be null if it is absent, while a value of another type
        // is rejected explicitly below.
        val args = arguments?.get("arguments")
        if (args != null && args !is SubscriptionsPayArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        // The cast targets a non-null type, so a missing argument also fails here; the fragment
        // therefore requires a SubscriptionsPayArgs under that key.
        model.args = args as SubscriptionsPayArgs
        
        super.onAttach(context)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        with(binding) {
            // The back button below marks any existing ScheduleObject.scheduleArgs with
            // needUpdatePaymentId before delegating to backPressed; when scheduleArgs is null it
            // stays null.
            toolbar.resetToolbar()
            
            // Кнопка назад
            toolbar.showLeftButton(data = ButtonWithIconView.Data(textButton = getString(R.string.subscriptions_list_button_back),
                                                                  styleId = R.style.ButtonStyleWithWhiteBackground,
                                                                  onButtonClicked = {
                                                                      ScheduleObject.scheduleArgs = ScheduleObject.scheduleArgs?.copy(needUpdatePaymentId = true)
                                                                      
                                                                      viewModel.backPressed()
                                                                  }))
            
            recyclerView.adapter = adapter
            
            // Pull-to-refresh reruns the same load as the first screen open.
            subscriptionPayRefreshLayout.setOnRefreshListener { viewModel.onLoadData() }
            payButton.setOnClickListener { viewModel.onButtonClick() }
            
            // добавляем слушатель результата фрагмента
            setFragmentResultListener("RESULT_FRAGMENT_BACK_MAIN_REQUEST_KEY") { requestKey, _ ->
                if (requestKey == "RESULT_FRAGMENT_BACK_MAIN_REQUEST_KEY") {
                    // A result under the main key repeats exactly what a tap on the pay button
                    // does.
                    viewModel.onButtonClick()
                }
            }
            // добавляем слушатель результата фрагмента
            setFragmentResultListener("RESULT_FRAGMENT_BACK_SECONDARY_REQUEST_KEY") { requestKey, _ ->
                if (requestKey == "RESULT_FRAGMENT_BACK_SECONDARY_REQUEST_KEY") {
                    // A result under the secondary key only ends the loading state, without
                    // calling the view model.
                    showLoader(false)
                }
            }
            
            // Подписываемся на данные вьюмодели
            with(viewModel) {
                // Each screenData emission replaces the whole row list and the pay button data
                // together.
                observe(screenData) { data -> showScreenData(data) }
                observeEvent(booleanEvent) { isEnabled -> setPayButtonEnabled(isEnabled) }
                observeEvent(loadingLiveData) { showLoader(it) }
                observeEvent(warningLiveData) { showWarningDialog(it) }
            }
            
            // Data loads on first creation and whenever the view model is new (e.g. after process
            // death); after recreation the retained view model's LiveData delivers the last state again.
            val isNewModel = loadedModels.put(viewModel, Unit) == null
            // put returns the previous value, so it is null only the first time a given view model
            // instance is stored; for example, after a rotation the same instance yields Unit and
            // no reload happens.
            if (savedInstanceState == null || isNewModel) {
                viewModel.onLoadData()
            }
        }
    }
    
    private fun showScreenData(data: SubscriptionsPayScreenData) = with(binding) {
        // submitList compares old and new rows using DiffUtilHelper.defaultInstance before
        // updating the list.
        adapter.submitList(data.rows)
        payButton.setData(data.button)
    }
    
    
    private fun setPayButtonEnabled(isEnabled: Boolean) {
        binding.payButton.isEnabled = isEnabled
    }
    
    /**
     * While loading, the toolbar, pay button and list container are hidden and only the animated
     * logo shows; false reverses all four.
     */
    private fun showLoader(isLoading: Boolean) {
        val isNotLoading = !isLoading;
        with(binding) {
            toolbar.setVisibleIf(isNotLoading)
            payButton.setVisibleIf(isNotLoading)
            subscriptionPayRefreshLayout.setVisibleIf(isNotLoading)
            // Also clears the pull-to-refresh spinner, so a manual refresh stops spinning when
            // loading ends.
            subscriptionPayRefreshLayout.isRefreshing = isLoading
            logoAnimated.setVisibleIf(isLoading)
        }
    }
    
    private fun showWarningDialog(data: WarningArgs) {
        // A new dialog is created for each warning and shown through the child fragment manager
        // without a tag.
        WarningBottomSheetDialog().also {
            it.putParcelableArgument(data)
        }.show(childFragmentManager, null)
    }
    
    companion object {
        /**
         * Shared by every instance of this fragment; weak keys let a view model in the map be
         * collected once nothing else references it.
         */
        private val loadedModels = WeakHashMap<SubscriptionsPayViewModel, Unit>()
        
    }
    
}
