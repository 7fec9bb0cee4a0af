/*
 * Settings screen that gets its view-model factory injected on attach, then in onViewCreated wires
 * the list adapter and button, observes the view model's screen data and requests the first load.
 * Each emitted SettingsScreenData replaces the list rows, rebuilds the toolbar with a back action
 * and sets the button text. A fragment result under the bottom sheet's request key is passed on to
 * the view model.
 */
package ru.zenrolio.more.impl.presentation.settings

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
import ru.zenrolio.more.R
import ru.zenrolio.more.api.MoreDeps
import ru.zenrolio.more.databinding.ScreenSettingsBinding
import ru.zenrolio.more.impl.di.MoreComponentHolder
import ru.zenrolio.more.impl.presentation.delegates.SettingItemDelegate
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.dialogs.bottomsheet.RequestKeyBottomSheet

/**
 * Экран настроек
 */
class SettingsFragment : FitsSystemWindowsFragment(R.layout.screen_settings) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then.
     */
    private val viewModel: SettingsViewModel by viewModels { viewModelFactory }

    private val binding: ScreenSettingsBinding by viewBinding(ScreenSettingsBinding::bind)

    private val adapter = DelegateListAdapter(
        diffUtilHelper = DiffUtilHelper.defaultInstance,
        SettingItemDelegate()
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is set before any later lifecycle
        // code can reach viewModel.
        MoreComponentHolder.getComponent(findDependencies<MoreDeps>()).injectSettingsFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = adapter
        binding.button.setOnClickListener { showCallingBottomSheet() }

        observe(viewModel.liveDataCreator, ::showScreenData)

        // The key and bundle are ignored: any result under this key triggers the same view-model
        // call.
        setFragmentResultListener(RequestKeyBottomSheet.NAVIGATE_TO_CALLING.name) { _, _ ->
            viewModel.navigationBackDeletePhoneNumber()
        }

        viewModel.onLoadData()
    }

    private fun showCallingBottomSheet() {
        viewModel.callingButtonClick()
    }

    private fun showScreenData(settingsScreenData: SettingsScreenData) {
        adapter.submitList(settingsScreenData.rows)
        binding.toolbar.run {
            // The toolbar is reset on every emission, because showScreenData runs again for each
            // new SettingsScreenData.
            resetToolbar()
            showTitleWithLeftImageButton(settingsScreenData.titleToolbar) {
                viewModel.navigationBack()
            }
        }
        binding.button.text = settingsScreenData.titleButton
    }
}
