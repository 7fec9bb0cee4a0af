/*
 * Holds the dependencies and the screen state for the settings screen, while loading, the push
 * switch handler and metrics live in separate files in this package. The loaded state goes into
 * liveDataCreator, and navigation handlers hand off to navigationDelegate. Coroutine work started
 * for this screen runs in this model's viewModelScope, on the dispatchers it holds.
 */
package ru.zenrolio.more.impl.presentation.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.more.impl.R
import ru.zenrolio.more.impl.domain.MoreInteractor
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider

/**
 * Constructor properties are public, which lets the extension functions and the switch handler in
 * other files read them through the view model.
 */
public class SettingsViewModel(
    val navigationDelegate: NavigationDelegate,
    val moreInteractor: MoreInteractor,
    val localizationProvider: LocalizationProvider,
    val dispatchers: DispatchersContainer,
    val metricsWrapperProvider: MetricsWrapperProvider,
    val resourcesProvider: ResourcesProvider
) : ViewModel() {

    /**
     * Stays without a value until onLoadData publishes a SettingsScreenData into it.
     */
    internal val liveDataCreator = LiveDataCreator(MutableLiveData<SettingsScreenData>())

    fun navigationBack() {
        navigationDelegate.back()
    }

    /**
     * The phone number is changed through support: the button opens the dialer.
     */
    fun callingButtonClick() {
        // The number is read from localizationProvider on every click rather than kept in a field.
        navigationDelegate.openPhone(localizationProvider.getString(R.string.localization_more_support_phone))
    }

    /**
     * Does the same thing as navigationBack, a single step back.
     */
    fun navigationBackDeletePhoneNumber() {
        navigationDelegate.back()
    }

    internal companion object {

        /**
         * Milliseconds the push switch handler waits after a failed request before reverting the
         * switch.
         */
        const val DELAY_FALLBACK_ON_ERROR = 1000L
    }
}
