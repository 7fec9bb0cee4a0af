/*
 * Sets up the scoring check-code screen: on attach it injects dependencies from the scoring
 * component, reads the screen arguments and gives them to the view model, then asks the view model
 * to load data once. Injection must come first, because the view model is created lazily from the
 * injected factory.
 */
package ru.zenrolio.scoring.impl.presentation.checkcode

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.scoring.R
import ru.zenrolio.scoring.api.ScoringCheckCodeArgs
import ru.zenrolio.scoring.api.ScoringDeps
import ru.zenrolio.scoring.impl.di.ScoringComponentHolder
import ru.zenrolio.ui.base.FitsSystemWindowsFragment

class CheckScoringCodeFragment : FitsSystemWindowsFragment(R.layout.screen_check_scoring_code) {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModelLazy: CheckScoringCodeViewModel by viewModels { viewModelFactory }

    /**
     * Kept on the fragment instance rather than in saved state, so it stays true when the view
     * alone is rebuilt, such as returning from the back stack, where savedInstanceState is also
     * null.
     */
    private var dataLoaded = false

    override fun onAttach(context: Context) {
        // Must run before viewModelLazy is first read below: the viewModels delegate calls the
        // factory lambda on first access, and an unset lateinit factory would throw.
        ScoringComponentHolder
            .getComponent(findDependencies<ScoringDeps>())
            .injectCheckScoringCode(this)
        super.onAttach(context)
        val args = arguments?.get("arguments")
        // A missing entry passes this check, but the cast below still throws on null, so the
        // screen cannot start without arguments.
        if (args != null && args !is ScoringCheckCodeArgs) {
            throw ClassCastException("Property for arguments has different class type")
        }
        viewModelLazy.checkCodeArgs = args as ScoringCheckCodeArgs
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on the first view creation, so a rebuilt view does not reload data.
        if (savedInstanceState == null && !dataLoaded) {
            dataLoaded = true
            viewModelLazy.onLoadData()
        }
    }
}
