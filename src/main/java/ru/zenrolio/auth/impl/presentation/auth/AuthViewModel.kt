/*
 * Chooses the first auth screen. It flags the session as updating and checks authorization on the
 * IO dispatcher. Back on the main dispatcher, it clears the flag and replaces the current screen.
 */
package ru.zenrolio.auth.impl.presentation.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.auth.api.SessionInMemoryState
import ru.zenrolio.auth.impl.domain.main.AuthMainInteractor
import ru.zenrolio.auth.impl.extensions.authPhoneScreen
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate

internal class AuthViewModel @Inject constructor(
    private val interactor: AuthMainInteractor,
    private val navigationDelegate: NavigationDelegate,
    private val dispatchers: DispatchersContainer,
) : ViewModel() {

    fun onLoadData() {
        // The flag is set synchronously, so it is already true while the IO check runs.
        SessionInMemoryState.setSessionIsUpdating(true)
        viewModelScope.launch(dispatchers.ioDispatcher) {
            val isAuthorized = interactor.isAuthorized()
            withContext(dispatchers.mainDispatcher) {
                SessionInMemoryState.setSessionIsUpdating(false)
                // An authorized user goes to PIN-code login; anyone else goes to phone entry.
                val screen = if (isAuthorized) {
                    AppScreen.LoginWithPinCode()
                } else {
                    authPhoneScreen()
                }
                navigationDelegate.replaceScreen(screen)
            }
        }
    }
}
