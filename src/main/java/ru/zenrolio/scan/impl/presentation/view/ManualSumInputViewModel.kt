/*
 * Backs a screen where the user types a payment sum for a scanned QR payment. onLoadData builds
 * the screen state from arguments and caches the minimum and maximum sums from config.
 * performCalculation updates the button state as the user types. onConfirmClicked checks the sum
 * against those limits, then either shows an error or navigates to the schedule screen.
 */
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
import ru.zenrolio.mvvm.core.value
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.qr.api.QrErrorHandler
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scan.api.ManualSumArgs
import ru.zenrolio.scan.impl.domain.ManualSumConverter
import ru.zenrolio.scan.impl.presentation.model.ManualSumInputScreenData
import ru.zenrolio.scan.impl.R
import ru.zenrolio.ui.views.layouts.NSPKInfoPaymentCardView
import ru.zenrolio.schedule.api.ScheduleArgs

internal class ManualSumInputViewModel(
    private val navigationDelegate: NavigationDelegate,
    private val qrErrorHandler: QrErrorHandler,
    private val configProvider: ConfigProvider,
    private val localizationProvider: LocalizationProvider,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: DispatchersContainer
) : ViewModel() {

    /**
     * Stays null until onLoadData runs with non-null arguments; every later update copies this
     * value, so it also stays null until then.
     */
    val screenData = LiveDataCreator(MutableLiveData<ManualSumInputScreenData?>())
    /**
     * Must be set before onLoadData; while it is null no screen data is built and a confirm that
     * passes the limits does nothing.
     */
    var arguments: ManualSumArgs? = null
    /**
     * Both limits stay null until the coroutine in onLoadData finishes; onConfirmClicked reads
     * config itself while they are null.
     */
    private var minSum: Long? = null
    private var maxSum: Long? = null

    val navigation: NavigationDelegate get() = navigationDelegate

    /**
     * Stores the limits in cents and shows the QR's payee with an empty sum.
     */
    fun onLoadData() {
        arguments?.let { args ->
            screenData.value = ManualSumInputScreenData(
                title = localizationProvider.getString(R.string.manual_sum_title),
                description = localizationProvider.getString(R.string.manual_sum_description),
                editTextHint = localizationProvider.getString(R.string.manual_sum_hint),
                buttonText = localizationProvider.getString(R.string.manual_sum_button),
                nspkData = NSPKInfoPaymentCardView.Data(
                    backgroundResource = null,
                    tspNameShop = args.qrInfo.tsp.orEmpty(),
                    iconUrlSbp = args.qrInfo.iconUrlSbp,
                    titlePurpose = localizationProvider.getString(R.string.manual_sum_purpose),
                    purposePayment = args.qrInfo.purpose,
                    titleBankRecipient = null,
                    bankRecipient = args.qrInfo.bankRecipient?.name,
                    titleAmount = null,
                    amount = null,
                    iconBankUrl = args.qrInfo.bankRecipient?.iconUrl,
                ),
                errorText = null,
                buttonEnabled = false,
                buttonProgress = false,
            )
        }
        viewModelScope.launch {
            // The limits are cached in a coroutine, so a confirm that runs before this finishes
            // still works through the fallback in onConfirmClicked.
            minSum = ManualSumConverter.toCents(configProvider.getConfigValue(R.string.config_qr_min_sum))
            maxSum = ManualSumConverter.toCents(configProvider.getConfigValue(R.string.config_qr_max_sum))
        }
    }

    /**
     * The button is enabled for a positive sum; typing clears a shown error.
     */
    fun performCalculation(sum: String) {
        val cents = runCatching { ManualSumConverter.toCents(sum) }.getOrNull()
        // If toCents throws, cents is null and the button is disabled, as it is for zero or a
        // negative value. Copying a null screenData yields null, so nothing shows before the
        // screen is loaded.
        screenData.value = screenData.value?.copy(errorText = null, buttonEnabled = cents != null && cents > 0)
    }

    fun onConfirmClicked(sum: String) {
        viewModelScope.launch {
            // Sum and limits are compared in cents; a sum that does not parse fails the minimum check.
            val sumCents = runCatching { ManualSumConverter.toCents(sum) }.getOrNull()
            // These locals shadow the fields and use the cached value when present; they are not
            // written back to the fields.
            val minSum = minSum ?: ManualSumConverter.toCents(configProvider.getConfigValue(R.string.config_qr_min_sum))
            val maxSum = maxSum ?: ManualSumConverter.toCents(configProvider.getConfigValue(R.string.config_qr_max_sum))
            // Both comparisons are strict, so a sum equal to a limit passes. With min 100 and max
            // 10000 cents: 50 fails the minimum, 10000 passes, and 10001 fails the maximum.
            val isLessMinSum = sumCents == null || sumCents < minSum
            // The minimum is checked first, so an unparseable sum only ever gets the minimum error
            // and never the maximum one.
            val isMoreMaxSum = sumCents != null && sumCents > maxSum
            if (isLessMinSum) {
                // Screen updates, navigation and error handling are all switched to
                // dispatchers.mainDispatcher.
                withContext(dispatchers.mainDispatcher) {
                    screenData.value = screenData.value?.copy(
                        errorText = localizationProvider.getString(R.string.qr_sum_less_than_min_error),
                        buttonProgress = false
                    )
                }
            } else if (isMoreMaxSum) {
                withContext(dispatchers.mainDispatcher) {
                    screenData.value = screenData.value?.copy(
                        errorText = localizationProvider.getString(R.string.qr_sum_more_than_max_error),
                        buttonProgress = false
                    )
                }
            } else {
                // The try covers only this branch. An unparseable sum is already handled above by
                // runCatching, so here toCents is reached only for a sum that parsed.
                try {
                    // Nothing happens without arguments; failures from toCents or navigateTo go to
                    // qrErrorHandler.
                    arguments?.let {
                        withContext(dispatchers.mainDispatcher) {
                            // The sum is parsed again rather than reusing sumCents, so
                            // ScheduleArgs gets the value toCents returns for the same input
                            // string.
                            navigationDelegate.navigateTo(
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
