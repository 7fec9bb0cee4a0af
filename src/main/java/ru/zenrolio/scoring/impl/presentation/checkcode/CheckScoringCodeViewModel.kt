/*
 * Checks a scoring code and then polls a digital info check, sending the user either to the
 * scoring forms or to a result screen. onLoadData reads checkCodeArgs and calls
 * interactor.checkCode on the IO dispatcher. On success it hands off to checkDigitalInfo, and on
 * failure it picks a result screen from the exception type. Both paths first pass their Result
 * through openPinCodeOnUnauthorized and switch to the main dispatcher before any navigateTo call.
 * checkDigitalInfo keeps relaunching itself while the scope is alive, until it succeeds or hits
 * GovernmentServicesIncompleteError.
 */
package ru.zenrolio.scoring.impl.presentation.checkcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.GovernmentServicesIncompleteError
import ru.zenrolio.network.core.GovernmentServicesNotConfirmedHasPermissionProceed
import ru.zenrolio.network.core.GovernmentServicesNotConfirmedNoPermissionProceed
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultButtonAction
import ru.zenrolio.result.api.ResultButtonStyle
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.scoring.api.ScoringCheckCodeArgs
import ru.zenrolio.scoring.forms.api.ScoringFormsArgs
import ru.zenrolio.scoring.impl.R
import ru.zenrolio.scoring.impl.domain.CheckScoringCodeInteractor

class CheckScoringCodeViewModel(
    private val interactor: CheckScoringCodeInteractor,
    private val navigationDelegate: NavigationDelegate,
    private val dispatchers: DispatchersContainer,
    private val localizationProvider: LocalizationProvider,
    private val metricsWrapperProvider: MetricsWrapperProvider,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {

    /**
     * Must be assigned before onLoadData runs. If this field or its code is null, onLoadData
     * returns at once, with no network call and no navigation.
     */
    var checkCodeArgs: ScoringCheckCodeArgs? = null

    fun onLoadData() {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            val args = checkCodeArgs ?: return@launch
            val code = args.code ?: return@launch
            // The metric flag read and checkCode share one runCatching, so an exception from
            // either ends up in the same onFailure mapping below and shows the same screen.
            val result = runCatching {
                metricsWrapperProvider.getFlag(
                    resourcesProvider.getString(R.string.scoring_option_result_metric),
                    false
                )
                interactor.checkCode(code = code)
            }.onSuccess {
                // checkDigitalInfo launches its own coroutine and returns at once, so this
                // coroutine does not wait for the digital info outcome; that coroutine does its
                // own navigation.
                checkDigitalInfo()
            }
            // openPinCodeOnUnauthorized receives navigationDelegate ahead of the onFailure chain,
            // and the exceptions mapped below are the ones left in the Result it returns.
            result.openPinCodeOnUnauthorized(navigationDelegate = navigationDelegate)
                .onFailure { exception ->
                    withContext(dispatchers.mainDispatcher) {
                        // There are three outcomes. With permission to proceed, a blue scoring
                        // screen opens whose button and back action both lead to the scoring
                        // forms. Without permission, a red error screen with a purple button
                        // opens, and it also leads to the scoring forms. Any other exception opens
                        // a red error screen whose actions are both ResultButtonAction.ESIA.
                        when (exception) {
                            is GovernmentServicesNotConfirmedHasPermissionProceed -> {
                                // Reads the warning metric flag first, then navigates, all still
                                // on the main dispatcher.
                                metricsWrapperProvider.getFlag(
                                    resourcesProvider.getString(R.string.scoring_warning_result_metric),
                                    false
                                )
                                navigationDelegate.navigateTo(
                                    screen = AppScreen.Result(
                                        args = ResultArgs(
                                            resultColor = ResultColor.BLUE,
                                            resultContentIcon = ResultContentIcon.SCORING,
                                            headerText = localizationProvider.getString(R.string.scoring_check_code_proceed_title),
                                            contentText = localizationProvider.getString(R.string.scoring_check_code_proceed_message),
                                            headerTextStyle = ResultTextStyle.LARGE_CENTER,
                                            contentTextStyle = ResultTextStyle.SMALL_CENTER,
                                            buttonText = localizationProvider.getString(R.string.scoring_check_code_proceed_button),
                                            buttonAction = ResultButtonAction.SCORING_FORMS,
                                            backButtonAction = ResultButtonAction.SCORING_FORMS,
                                        )
                                    )
                                )
                            }

                            is GovernmentServicesNotConfirmedNoPermissionProceed -> {
                                // Reads the error metric flag for the no-permission case; this is
                                // a different string resource from the one used in the branch
                                // above.
                                metricsWrapperProvider.getFlag(
                                    resourcesProvider.getString(R.string.scoring_error_result_metric),
                                    false
                                )
                                navigationDelegate.navigateTo(
                                    screen = AppScreen.Result(
                                        args = ResultArgs(
                                            resultColor = ResultColor.RED,
                                            resultContentIcon = ResultContentIcon.ERROR,
                                            headerText = localizationProvider.getString(R.string.scoring_check_code_no_proceed_title),
                                            contentText = localizationProvider.getString(R.string.scoring_check_code_no_proceed_message),
                                            headerTextStyle = ResultTextStyle.LARGE_CENTER,
                                            contentTextStyle = ResultTextStyle.SMALL_CENTER,
                                            buttonText = localizationProvider.getString(R.string.scoring_check_code_no_proceed_button),
                                            buttonStyle = ResultButtonStyle.PURPLE,
                                            buttonAction = ResultButtonAction.SCORING_FORMS,
                                            backButtonAction = ResultButtonAction.SCORING_FORMS,
                                        )
                                    )
                                )
                            }

                            else -> {
                                // Catches every exception not matched above, so all other
                                // checkCode failures that reach this point show this screen, with
                                // no metric flag read.
                                navigationDelegate.navigateTo(
                                    screen = AppScreen.Result(
                                        args = ResultArgs(
                                            resultColor = ResultColor.RED,
                                            resultContentIcon = ResultContentIcon.ERROR,
                                            headerText = localizationProvider.getString(R.string.scoring_check_code_error_esia_title),
                                            contentText = localizationProvider.getString(R.string.scoring_check_code_error_esia_message),
                                            headerTextStyle = ResultTextStyle.LARGE_CENTER,
                                            contentTextStyle = ResultTextStyle.SMALL_CENTER,
                                            buttonText = localizationProvider.getString(R.string.scoring_check_code_error_esia_button),
                                            buttonStyle = ResultButtonStyle.PURPLE,
                                            buttonAction = ResultButtonAction.ESIA,
                                            backButtonAction = ResultButtonAction.ESIA,
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Each call launches a new coroutine in viewModelScope. It navigates to ScoringForms with
     * default ScoringFormsArgs on success, and on failure either shows an info screen or schedules
     * a retry.
     */
    private fun checkDigitalInfo() {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            // Only checkDigitalInfo is wrapped here, so this Result carries that call's outcome
            // alone.
            val result = runCatching { interactor.checkDigitalInfo() }
            // The success check and navigation happen here, before the unauthorized handling
            // below, which also receives this Result.
            if (result.isSuccess) {
                withContext(dispatchers.mainDispatcher) {
                    navigationDelegate.navigateTo(
                        screen = AppScreen.ScoringForms(
                            args = ScoringFormsArgs()
                        )
                    )
                }
            }
            result.openPinCodeOnUnauthorized(navigationDelegate).onFailure {
                // Unlike onLoadData, this when runs on the IO dispatcher. Only the navigateTo call
                // in the incomplete branch is moved to the main dispatcher.
                when (it) {
                    is GovernmentServicesIncompleteError -> {
                        // Reads the digital info metric flag on the IO dispatcher before switching
                        // to the main dispatcher to show the blue info screen.
                        metricsWrapperProvider.getFlag(
                            resourcesProvider.getString(R.string.scoring_digital_info_feature_metric),
                            false
                        )
                        withContext(dispatchers.mainDispatcher) {
                            // Both the button and back action lead to the scoring forms, the same
                            // destination as a successful check, but the user passes through this
                            // info screen first.
                            navigationDelegate.navigateTo(
                                screen = AppScreen.Result(
                                    args = ResultArgs(
                                        resultColor = ResultColor.BLUE,
                                        resultContentIcon = ResultContentIcon.SCORING,
                                        headerText = localizationProvider.getString(R.string.scoring_digital_info_title),
                                        contentText = localizationProvider.getString(R.string.scoring_digital_info_message),
                                        headerTextStyle = ResultTextStyle.LARGE_CENTER,
                                        contentTextStyle = ResultTextStyle.SMALL_CENTER,
                                        buttonText = localizationProvider.getString(R.string.scoring_digital_info_button),
                                        buttonAction = ResultButtonAction.SCORING_FORMS,
                                        backButtonAction = ResultButtonAction.SCORING_FORMS,
                                    )
                                )
                            )
                        }
                    }

                    else -> {
                        // Poll again after a pause until the check succeeds or reports incomplete data
                        delay(5000)
                        // The call returns right after launching a fresh coroutine, so the current
                        // one ends and retries do not nest. For example, three failures in a row
                        // mean about 15 seconds of delay before the fourth attempt. Polling stops
                        // only on success, on the incomplete error, or when viewModelScope is
                        // cancelled.
                        checkDigitalInfo()
                    }
                }
            }
        }
    }

    companion object
}
