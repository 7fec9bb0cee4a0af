/*
 * Hosts the auth entry screen. On attach it injects its view-model factory from the auth
 * component. Once the view exists, it asks the view model to choose the next screen and navigate
 * there.
 */
package ru.zenrolio.auth.impl.presentation.auth

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.zenrolio.auth.api.AuthDeps
import ru.zenrolio.auth.impl.R
import ru.zenrolio.auth.impl.di.AuthComponentHolder
import ru.zenrolio.di.core.findDependencies
import ru.zenrolio.ui.base.FitsSystemWindowsFragment

class AuthFragment : FitsSystemWindowsFragment(R.layout.auth_auth_fragment) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<AuthViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before anything reads the lazy viewModel, which needs viewModelFactory to
        // be set.
        AuthComponentHolder.getComponent(findDependencies<AuthDeps>()).injectAuthFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view repeats the check and the
        // navigation.
        viewModel.onLoadData()
    }

    companion object
}
