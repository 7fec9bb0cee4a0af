/*
 * Sends a new push subscription state when the settings switch is toggled and reports the result
 * through the given callbacks. The class is itself a function type, so an instance can be stored
 * as the row's switch callback. The request runs on the IO dispatcher, and both callbacks are
 * called on the main dispatcher.
 */
package ru.zenrolio.more.impl.presentation.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized

internal class SettingsViewModelCreatePushNotificationsRow(
    private val viewModel: SettingsViewModel
) : (Boolean, () -> Unit, (Boolean) -> Unit) -> Unit {

    override fun invoke(
        isEnabled: Boolean,
        doOnSuccess: () -> Unit,
        doOnError: (Boolean) -> Unit
    ) = with(viewModel) {
        // Launched in viewModelScope, so the request and any pending revert are cancelled when the
        // view model is cleared.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            runCatching {
                moreInteractor.sendNewPushNotificationsSubscribingStatus(isEnabled, true)
                withContext(dispatchers.mainDispatcher) {
                    doOnSuccess()
                }
            }.onFailure {
                // Wait a moment, then hand back the previous switch state
                delay(SettingsViewModel.DELAY_FALLBACK_ON_ERROR)
                withContext(dispatchers.mainDispatcher) {
                    // The callback gets the opposite of what was asked for: toggling to true and
                    // failing gives doOnError(false).
                    doOnError(!isEnabled)
                }
            }.openPinCodeOnUnauthorized(navigationDelegate)
        }
        // Makes invoke return Unit, as the function type requires, instead of the Job from launch.
        Unit
    }
}
