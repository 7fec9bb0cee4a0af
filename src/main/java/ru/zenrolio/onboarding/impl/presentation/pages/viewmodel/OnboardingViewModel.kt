/*
 * Drives the onboarding pager: it parses a config JSON string into pages, keys each page by its
 * position, and publishes them through a LiveData holder on the main dispatcher. Step views and
 * skips send analytics events on the IO dispatcher, with the step number shifted by two. A skip
 * also calls loadScreens on the repository and makes the auth screen the new navigation root.
 */
package ru.zenrolio.onboarding.impl.presentation.pages.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.onboarding.impl.R
import ru.zenrolio.onboarding.impl.domain.OnbordingRepository
import ru.zenrolio.onboarding.impl.presentation.pages.model.OnboardItem
import ru.zenrolio.onboarding.impl.presentation.pages.model.OnboardModel
import ru.zenrolio.onboarding.impl.presentation.pages.model.OnboardScreenData
import ru.zenrolio.resources.ResourcesProvider

class OnboardingViewModel(
    private val configProvider: ConfigProvider,
    private val navigationDelegate: NavigationDelegate,
    private val onbordingRepository: OnbordingRepository,
    private val dispatchersContainer: DispatchersContainer,
    private val resourcesProvider: ResourcesProvider,
    private val metricsWrapperProvider: MetricsWrapperProvider
) : ViewModel() {

    /**
     * Holds the screen data the view observes, and stays empty until onLoadData has published a
     * value.
     */
    val liveDataCreator: LiveDataCreator<OnboardScreenData> = LiveDataCreator(MutableLiveData())

    /**
     * Reads the config string stored under the given resource id and parses it as a JSON array;
     * the TypeToken gives Gson the generic list type.
     */
    private suspend fun convertPagesStringToJson(id: Int): List<OnboardModel> {
        val listType = object : TypeToken<List<OnboardModel>>() {}.type
        val dataForPagesOnboarding: String = configProvider.getConfigValue(id)
        return Gson().fromJson(dataForPagesOnboarding, listType)
    }

    fun onLoadData() {
        viewModelScope.launch(dispatchersContainer.ioDispatcher) {
            val elements = convertPagesStringToJson(R.string.onboard)
            // indexOf returns the first equal element, so three distinct models get keys "0", "1"
            // and "2", but equal models share the first index.
            val pages = elements.map { OnboardItem(elements.indexOf(it).toString(), it) }
            val data = OnboardScreenData(pages)
            // The LiveData value is set on the main dispatcher.
            withContext(dispatchersContainer.mainDispatcher) {
                liveDataCreator.setValue(data)
            }
        }
    }

    fun onStepShowed(step: Int) {
        viewModelScope.launch(dispatchersContainer.ioDispatcher) {
            // The sent number is the step plus two, so step 0 is reported as "2".
            val stepStr = (step + 2).toString()
            metricsWrapperProvider.sendEventWithParams(
                resourcesProvider.getString(R.string.ONBOARD_STEP),
                mutableMapOf(
                    resourcesProvider.getString(R.string.PROP_STEP_NUM) to stepStr
                ),
                false
            )
        }
    }

    fun skipOnboard(onStep: Int) {
        viewModelScope.launch(dispatchersContainer.ioDispatcher) {
            val stepStr = (onStep + 2).toString()
            metricsWrapperProvider.sendEventWithParams(
                resourcesProvider.getString(R.string.ONBOARD_SKIP),
                mutableMapOf(
                    resourcesProvider.getString(R.string.PROP_STEP_NUM) to stepStr
                ),
                false
            )
            onbordingRepository.loadScreens()
        }
        // This runs without waiting for the launched coroutine, so the event and loadScreens
        // complete in the background after navigation has started.
        navigationDelegate.newRootScreen(AppScreen.Auth())
    }

    companion object
}
