/*
 * Runs the card-binding screen: it gets a view-model factory from the scoring component, hands
 * BindCardArgs from its arguments bundle to BindCardViewModel, and shows a progress layout from
 * that view model's screen LiveData. Injection must come first, since the viewModels delegate
 * reads viewModelFactory lazily on first use. When the screen comes back through a back URL before
 * the bind request has finished, onResume resets the screen data and checks the binding status
 * again.
 */
package ru.zenrolio.scoring.impl.presentation.bind_card.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.mvvm.core.observe
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.BackButtonListener
import ru.zenrolio.scoring.R
import ru.zenrolio.scoring.api.BindCardArgs
import ru.zenrolio.scoring.api.ScoringDeps
import ru.zenrolio.scoring.impl.di.ScoringComponentHolder
import ru.zenrolio.scoring.impl.presentation.bind_card.model.BindCardScreenData
import ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel.BindCardViewModel
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.scoring.databinding.ScreenBindCardBinding

class BindCardFragment : FitsSystemWindowsFragment(R.layout.screen_bind_card),
    BackButtonListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: BindCardViewModel by viewModels { viewModelFactory }

    private val binding: ScreenBindCardBinding by viewBinding(ScreenBindCardBinding::bind)

    override fun onAttach(context: Context) {
        // Injection happens here, before setArgs below first touches viewModel; otherwise the
        // lateinit factory would be read uninitialized.
        ScoringComponentHolder.getComponent(findDependencies<ScoringDeps>())
            .injectBindCard(this)
        super.onAttach(context)
        val args = arguments?.get("arguments")
        // A missing "arguments" entry is allowed and just skips setArgs; a value of any other type
        // fails at once.
        if (args != null && args !is BindCardArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        (args as BindCardArgs?)?.let { viewModel.setArgs(it) }
    }

    override fun onResume() {
        super.onResume()
        val isReturnedByBackUrl = viewModel.args?.isReturnedByBackUrl ?: false
        // bindRequestFinished is read on the class, not the instance, so it is the same value for
        // every fragment.
        if (!BindCardViewModel.bindRequestFinished && isReturnedByBackUrl) {
            viewModel.screenLiveData.setValue(BindCardScreenData())
            viewModel.checkBindCardStatus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.resetToolbar()
        observe(viewModel.screenLiveData, ::showScreenData)
        viewModel.onLoadData()
    }

    private fun showScreenData(screenData: BindCardScreenData) {
        binding.progressLayout.setVisibleIf(screenData.loadingVisible)
    }

    override fun consumeBackButton(): Boolean = false

    companion object

}
