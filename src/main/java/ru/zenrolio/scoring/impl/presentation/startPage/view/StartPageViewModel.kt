/*
 * View model for the scoring start page. It builds the page's list rows off the main thread: a
 * title and a subtitle from localized strings, then one numbered row per instruction step parsed
 * from a JSON config value. It publishes them through the screenData and loadingState LiveData
 * holders. Back navigation depends on the mode in args, and the next action opens the sign-up
 * variants screen.
 */
package ru.zenrolio.scoring.impl.presentation.startPage.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.Event
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.Tab
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scoring.api.ScoringStartPageArgs
import ru.zenrolio.scoring.api.ScoringStartPageMode
import ru.zenrolio.scoring.impl.R
import ru.zenrolio.scoring.impl.domain.ScoringStartPageInteractor
import ru.zenrolio.scoring.impl.presentation.model.PaymentsInstruction
import ru.zenrolio.scoring.impl.presentation.model.PaymentsInstructionSteps
import ru.zenrolio.scoring.impl.presentation.startPage.model.StartPageScreenData
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.ListItemNumberedRow

class StartPageViewModel(
    val interactor: ScoringStartPageInteractor,
    val configProvider: ConfigProvider,
    val dispatchers: DispatchersContainer,
    val navigationDelegate: NavigationDelegate,
    val resourcesProvider: ResourcesProvider,
    val localizationProvider: LocalizationProvider,
    val metricsWrapperProvider: MetricsWrapperProvider
) : ViewModel() {

    /**
     * When args, or its mode, is null, onBackPressed treats the page as being in BACK mode.
     */
    var args: ScoringStartPageArgs? = null

    val loadingState = LiveDataCreator(MutableLiveData(false))


    val pendingState = LiveDataCreator(MutableLiveData<Event<String>>())


    val screenData = LiveDataCreator(MutableLiveData<StartPageScreenData>())


    fun onBackPressed() {
        // The elvis fallback makes a missing args or mode take the BACK branch.
        when (args?.mode ?: ScoringStartPageMode.BACK) {
            ScoringStartPageMode.BACK -> {
                val startPartialPaymentScreenArgs = ScoringStartPageArgs.createBack()
                navigationDelegate.exitFrom(
                    AppScreen.ActivatePartialPaymentStartPage(startPartialPaymentScreenArgs)
                )
            }

            ScoringStartPageMode.SKIP -> {
                // skipScoring runs on the IO dispatcher. The root screen is replaced on the main
                // dispatcher only after skipScoring returns.
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    interactor.skipScoring()
                    withContext(dispatchers.mainDispatcher) {
                        navigationDelegate.newRootScreen(AppScreen.BottomNavigation.forTab(Tab.PAYMENTS))
                    }
                }
            }
        }
    }

    fun onLoadData(initialScreenData: StartPageScreenData) {
        // The first emission publishes the caller's data unchanged. The second publishes a copy
        // whose rows are replaced and whose other fields are kept.
        var outScreenData = initialScreenData
        viewModelScope.launch(dispatchers.ioDispatcher) {
            // Loading is switched on and the initial data shown before any strings or config are
            // read.
            withContext(dispatchers.mainDispatcher) {
                loadingState.setValue(true)
                screenData.setValue(outScreenData)
            }

            val descriptionTitle = localizationProvider.getString(R.string.string_scoring_start_page_description_title)
            val descriptionSubtitle = localizationProvider.getString(R.string.string_scoring_start_page_description_subtitle)

            // If the config JSON fails to parse, Gson throws here, inside the launched coroutine,
            // and the rows and loading-off below are not published.
            val listOfInstructions = getListOfInstructions()

            val rows: MutableList<Row> = mutableListOf<Row>()
            rows.add(
                DescriptionRow.Data(
                    text = descriptionTitle,
                    styleResId = R.style.TextUi8SemiBoldPrimary,
                ).toRow(TITLE_ROW_ID)
            )
            rows.add(
                DescriptionRow.Data(
                    text = descriptionSubtitle,
                    styleResId = R.style.TextUi1RegularLight,
                ).toRow(DESCRIPTION_ROW_ID)
            )
            // The divider line is drawn for every step except the last. With three steps, indices
            // 0 and 1 get a line and index 2 does not. With no steps, only the title and subtitle
            // rows are built.
            listOfInstructions.steps.forEachIndexed { index: Int, paymentsInstructionStep: PaymentsInstruction ->
                rows.add(
                    ListItemNumberedRow.Data(
                        number = paymentsInstructionStep.id.toString(),
                        text = paymentsInstructionStep.description,
                        styleResId = R.style.TextUi1RegularLight,
                        needLine = index != listOfInstructions.steps.lastIndex,
                    ).toRow(INSTRUCTIONS_ROW_ID + paymentsInstructionStep.id)
                )
            }
            outScreenData = outScreenData.copy(
                rows = rows
            )
            // The finished rows are set before loading is switched off, both on the main
            // dispatcher.
            withContext(dispatchers.mainDispatcher) {
                screenData.setValue(outScreenData)
                loadingState.setValue(false)
            }
        }
    }

    fun onNextClick() {
        // The flag lookup runs in its own coroutine, and the navigation below does not wait for
        // it.
        viewModelScope.launch {
            resourcesProvider.getString(R.string.continue_onboarding).let { stepId ->
                metricsWrapperProvider.getFlag(stepId, false)
            }
        }
        navigationDelegate.navigateTo(AppScreen.ScoringVariantsOfSignUp())
    }

    /**
     * Reads the config string for the payments instruction and maps it with Gson onto
     * PaymentsInstructionSteps.
     */
    private suspend fun getListOfInstructions(): PaymentsInstructionSteps {
        return configProvider.getConfigValue(R.string.config_payments_instruction).let {
            Gson().fromJson(it, PaymentsInstructionSteps::class.java)
        }
    }

    companion object {
        private const val DESCRIPTION_ROW_ID = "DESCRIPTION_ROW_ID"
        private const val TITLE_ROW_ID = "TITLE_ROW_ID"
        private const val INSTRUCTIONS_ROW_ID = "INSTRUCTIONS_ROW_ID_"
    }
}
