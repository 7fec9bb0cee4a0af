package ru.zenrolio.scan.impl.presentation.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.qr.api.QrErrorHandler
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scan.api.ManualSumArgs
import ru.zenrolio.scan.impl.domain.ManualSumConverter
import ru.zenrolio.scan.impl.presentation.model.ManualSumInputScreenData
import ru.zenrolio.schedule.api.ScheduleArgs

class ManualSumInputViewModel(
    private val navigationDelegate: NavigationDelegate,
    private val qrErrorHandler: QrErrorHandler,
    private val configProvider: ConfigProvider,
    private val localizationProvider: LocalizationProvider,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: DispatchersContainer
) : ViewModel() {

    val screenData = LiveDataCreator(MutableLiveData<ManualSumInputScreenData?>())
    var arguments: ManualSumArgs? = null
    private var minSum: Long? = null
    private var maxSum: Long? = null

    /**
     * Stores the limits in cents.
     */
    fun onLoadData() {
        viewModelScope.launch {
            // 2132017747 and 2132017746 are the config keys of the minimum and maximum sum
            minSum = ManualSumConverter.toCents(configProvider.getConfigValue(2132017747))
            maxSum = ManualSumConverter.toCents(configProvider.getConfigValue(2132017746))
        }
    }

    fun onConfirmClicked(sum: String) {
        viewModelScope.launch {
            // These locals shadow the fields and hold the raw config strings, not the cents values
            // loaded in onLoadData.
            val minSum = configProvider.getConfigValue(2132017747)
            val maxSum = configProvider.getConfigValue(2132017746)
            // A sum or limit that does not parse as an Int counts as within range, so "12.50"
            // skips both checks and goes on to navigation.
            val isLessMinSum = try {
                sum.toInt() < minSum.toInt()
            } catch (ignored: Exception) {
                false
            }
            val isMoreMaxSum = try {
                sum.toInt() > maxSum.toInt()
            } catch (ignored: Exception) {
                false
            }
            // The minimum check takes precedence, so only one error text is shown.
            if (isLessMinSum) {
                // LiveData value assignment must happen on the main thread.
                withContext(dispatchers.mainDispatcher) {
                    // The error appears only if screen data already exists; copy keeps the other
                    // fields and stops the button progress.
                    screenData.value = screenData.value?.copy(
                        errorText = localizationProvider.getString(2132017744),
                        buttonProgress = false
                    )
                }
            } else if (isMoreMaxSum) {
                withContext(dispatchers.mainDispatcher) {
                    screenData.value = screenData.value?.copy(
                        errorText = localizationProvider.getString(2132017745),
                        buttonProgress = false
                    )
                }
            } else {
                try {
                    // Nothing happens without arguments; failures from toCents or pushScreen go to
                    // qrErrorHandler.
                    arguments?.let {
                        withContext(dispatchers.mainDispatcher) {
                            navigationDelegate.pushScreen(
                                AppScreen.Schedule(
                                    ScheduleArgs(
                                        qrLink = it.qrLink,
                                        sum = ManualSumConverter.toCents(sum),
                                        paymentId = it.qrInfo.paymentId
                                    )
                                )
                            )
                        }
                    }
                } catch (t: Exception) {
                    withContext(dispatchers.mainDispatcher) {
                        qrErrorHandler.handleError(t)
                    }
                }
            }
        }
    }

}
