/*
 * Loads the welcome onboarding texts and publishes them to observers. onLoadData starts a
 * viewModelScope coroutine on the I/O dispatcher and reads four localized strings. It packs them
 * through mountViewModel and passes the result to showScreenData, which sends a metrics event and
 * only then posts the data on the main dispatcher. The coroutine is cancelled with the view
 * model's scope.
 */
package ru.zenrolio.onboarding.impl.presentation.welcomeScreen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.onboarding.impl.R
import ru.zenrolio.onboarding.impl.presentation.welcomeScreen.model.WelcomeOnboardingScreenData
import ru.zenrolio.resources.ResourcesProvider

class WelcomeOnboardingViewModel(
    val localizationProvider: LocalizationProvider,
    val navigationDelegate: NavigationDelegate,
    val dispatchers: DispatchersContainer,
    val metricsWrapperProvider: MetricsWrapperProvider,
    val resourcesProvider: ResourcesProvider
) : ViewModel() {

    /**
     * Holds the screen data for the view; it stays empty until the coroutine started by onLoadData
     * reaches showScreenData.
     */
    val liveDataCreator: LiveDataCreator<WelcomeOnboardingScreenData> = LiveDataCreator(MutableLiveData())

    fun onLoadData() {
        // Each call starts a new coroutine, so calling it twice fetches the strings, sends the
        // metric and posts the data twice.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            val data = mountViewModel(
                title = localizationProvider.getString(R.string.welcome_onboarding_screen_title),
                description = localizationProvider.getString(R.string.welcome_onboarding_screen_description),
                applyButtonTitle = localizationProvider.getString(R.string.welcome_onboarding_screen_start_button_title),
                notNowButtonTitle = localizationProvider.getString(R.string.welcome_onboarding_screen_next_time_button_title)
            )
            showScreenData(data)
        }
    }

    private suspend fun showScreenData(data: WelcomeOnboardingScreenData) {
        // Runs on the I/O dispatcher before the data is posted; the count parameter is always
        // FIRST_COUNT, however many times the screen loads.
        metricsWrapperProvider.sendEventWithParams(
            resourcesProvider.getString(R.string.metrics_start_onboarding_screen_key),
            mutableMapOf(resourcesProvider.getString(R.string.metrics_count_param_key) to FIRST_COUNT),
            false
        )
        // The coroutine runs on the I/O dispatcher, so it switches to the main one before updating
        // the LiveData holder.
        withContext(dispatchers.mainDispatcher) {
            liveDataCreator.setValue(data)
        }
    }

    private fun mountViewModel(
        title: String,
        description: String,
        applyButtonTitle: String,
        notNowButtonTitle: String
    ): WelcomeOnboardingScreenData {
        return WelcomeOnboardingScreenData(
            headText = title,
            headGreyText = notNowButtonTitle,
            descriptionText = description,
            labelButton = applyButtonTitle
        )
    }

    companion object {
        private const val FIRST_COUNT = "1"
    }
}
