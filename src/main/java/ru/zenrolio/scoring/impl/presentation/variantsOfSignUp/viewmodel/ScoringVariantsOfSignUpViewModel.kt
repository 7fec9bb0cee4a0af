/*
 * Backs a sign-up screen that offers up to two scoring options: a purple card for
 * GOVERNMENT_SERVICE and a white card for HAND_INPUT. loadCardOfAdvantages fetches the advantage
 * list on the IO dispatcher and sends a metrics event. On the main dispatcher it then either
 * builds the rows into screenData or posts the failure into cardsData. The card list row carries a
 * callback that writes buttonData whenever a card becomes visible. onButtonClick reads buttonData
 * and opens either a web view or the scoring forms, so a load and at least one visible-card
 * callback must come before a click does anything.
 */
package ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.localization.api.LocalizationProvider
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.getValue
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.BackUrlWithNavigationAfterIntercept
import ru.zenrolio.navigation.core.InterceptTypeScoring
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.navigation.core.WebViewArgs
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.result.api.ResultArgs
import ru.zenrolio.result.api.ResultColor
import ru.zenrolio.result.api.ResultContentIcon
import ru.zenrolio.result.api.ResultTextStyle
import ru.zenrolio.scoring.forms.api.ScoringFormsArgs
import ru.zenrolio.scoring.forms.api.ScoringFormsExternalConfigs
import ru.zenrolio.scoring.impl.R
import ru.zenrolio.scoring.impl.data.repository.model.TypeScoringCardAdvantages
import ru.zenrolio.scoring.impl.domain.ScoringInteractor
import ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.model.ScoringButtonScreenData
import ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.model.ScoringVariantsOfSignUpScreenData
import ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.model.TypeOfButton
import ru.zenrolio.ui.delegates.CardVariantsSignUpDelegate
import ru.zenrolio.ui.delegates.CardVariantsSignUpRow
import ru.zenrolio.ui.delegates.ChipRow
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.ListCardsVariantsForSignUpRow
import ru.zenrolio.ui.delegates.PartialPaymentInfoDescriptionRow
import ru.zenrolio.ui.delegates.SpaceRow
import ru.zenrolio.ui.views.items.ChipView

/**
 * Gets every collaborator through the constructor. navigationDelegate is public and the rest are
 * private. Besides the three LiveData holders it keeps no state, so each load fully replaces what
 * the screen shows.
 */
class ScoringVariantsOfSignUpViewModel(
    private val interactor: ScoringInteractor,
    val navigationDelegate: NavigationDelegate,
    private val localizationProvider: LocalizationProvider,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: DispatchersContainer,
    private val configProvider: ConfigProvider,
    private val scoringFormsExternalConfigs: ScoringFormsExternalConfigs,
    private val metricsWrapperProvider: MetricsWrapperProvider,
) : ViewModel() {

    /**
     * Set only on the main dispatcher at the end of a successful load. It holds the whole row
     * list: two description rows followed by a single row that contains all the cards.
     */
    val screenData = LiveDataCreator<ScoringVariantsOfSignUpScreenData>(MutableLiveData())

    /**
     * Holds the failure of the last advantages load; the fragment shows it in an error dialog.
     */
    val cardsData = LiveDataCreator<Throwable>(MutableLiveData())

    /**
     * Holds the button state that onButtonClick acts on, so the button only works after the
     * visible-card callback has set it.
     */
    val buttonData = LiveDataCreator<ScoringButtonScreenData>(MutableLiveData())

    /**
     * Branches on the type stored in buttonData. While buttonData is still empty, the type is
     * null, the else branch runs and nothing happens.
     */
    fun onButtonClick() {
        when (buttonData.getValue()?.typeOfButton) {
            TypeOfButton.GOVERNMENT_SERVICE -> {
                // Runs the whole esia flow in one IO coroutine. An exception from the option call,
                // the metrics calls or the link request skips the rest of the block and reaches
                // the error result screen below.
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    runCatching {
                        // Called before the link request, so it runs even when that request fails
                        // later.
                        interactor.staticOption("esia")
                        // Sends the chosen option under a localized key. Every metrics call in
                        // this class passes false as its last argument.
                        metricsWrapperProvider.sendEventWithParams(
                            eventName = resourcesProvider.getString(R.string.scoring_science_event_id),
                            mapOf(
                                resourcesProvider.getString(R.string.scoring_metrics_option) to "esia"
                            ),
                            false
                        )
                        metricsWrapperProvider.getFlag(resourcesProvider.getString(R.string.push_cafi_screen_id), false)
                        // The same localized string serves twice: as the argument that asks for
                        // the link, and as the screen id the web view intercepts on its way back,
                        // tagged with InterceptTypeScoring("code").
                        val urlScreenId = localizationProvider.getString(R.string.webview_digital_signature)
                        val response = interactor.getLoginGovLink(urlScreenId)
                        // When digitalUrl is null the block just ends: nothing throws, so there is
                        // no navigation and no error screen.
                        response.digitalUrl?.let { link ->
                            withContext(dispatchers.mainDispatcher) {
                                // Switches to the main dispatcher because navigation must not run
                                // on the IO coroutine.
                                navigationDelegate.navigateTo(
                                    AppScreen.WebView(
                                        WebViewArgs(
                                            url = link,
                                            backUrlNavigation = BackUrlWithNavigationAfterIntercept(
                                                urlScreenId,
                                                InterceptTypeScoring("code")
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    }.openPinCodeOnUnauthorized(
                        navigationDelegate = navigationDelegate
                    ).onFailure {
                        // Failures pass through openPinCodeOnUnauthorized first and then show a
                        // red error result screen. The switch to the main thread is needed because
                        // this coroutine runs on IO.
                        withContext(Dispatchers.Main) {
                            navigationDelegate.navigateTo(
                                AppScreen.Result(
                                    args = ResultArgs(
                                        resultColor = ResultColor.RED,
                                        resultContentIcon = ResultContentIcon.ERROR,
                                        headerText = localizationProvider.getString(R.string.common_error_scoring_forms_titl_not_header),
                                        headerTextStyle = ResultTextStyle.LARGE_CENTER,
                                        contentText = localizationProvider.getString(R.string.common_error_scoring_forms_title),
                                        contentTextStyle = ResultTextStyle.SMALL_CENTER,
                                        buttonText = localizationProvider.getString(R.string.common_error_scoring_forms_button)
                                    )
                                )
                            )
                        }
                    }
                }
            }
            TypeOfButton.HAND_INPUT -> {
                // This coroutine is wrapped in runCatching, so a failing option call or metric
                // does not end the app.
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    runCatching {
                    // Mirrors the esia branch with the "self" option and its own flag id. Nothing
                    // inside this coroutine navigates, and runCatching swallows any failure.
                    interactor.staticOption("self")
                    metricsWrapperProvider.sendEventWithParams(
                        eventName = resourcesProvider.getString(R.string.scoring_science_event_id),
                        mapOf(
                            resourcesProvider.getString(R.string.scoring_metrics_option) to "self"
                        ),
                        false
                    )
                    metricsWrapperProvider.getFlag(resourcesProvider.getString(R.string.push_multi_screen_id), false)
                    }
                }
                // Runs on the calling thread as soon as launch returns. The forms screen therefore
                // opens without waiting for the option call or the metrics above.
                navigationDelegate.navigateTo(AppScreen.ScoringForms(ScoringFormsArgs()))
            }
            else -> {}
        }
    }

    /**
     * Loads the advantage list and turns it into screen rows. A button click has no effect until
     * this runs, because only the rows built here install the callback that fills buttonData.
     */
    fun loadCardOfAdvantages() {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            runCatching {
                // Writes the config flag into the external forms config before fetching. This is
                // inside runCatching, so a failure here also ends up in cardsData.
                scoringFormsExternalConfigs.setEnabled(
                    configProvider.getConfigDefault(R.string.scoring_config_default)
                )
                // The returned list is what onSuccess receives. Each entry can produce at most one
                // card.
                interactor.getListAdvantages()
            }.openPinCodeOnUnauthorized(
                navigationDelegate = navigationDelegate
            ).onFailure {
                // A failed load only updates cardsData; screenData keeps whatever it held before.
                withContext(dispatchers.mainDispatcher) { cardsData.setValue(it) }
            }.onSuccess { listAdvantagesModel ->
                val statusOption = when {
                    // Derives the metrics status. Both types present gives "self_and_esia" and
                    // GOVERNMENT_SERVICE alone gives "esia". Anything else, including an empty
                    // list or HAND_INPUT alone, gives "self".
                    listAdvantagesModel.any {
                        it.type == TypeScoringCardAdvantages.GOVERNMENT_SERVICE
                    } && listAdvantagesModel.any {
                        it.type == TypeScoringCardAdvantages.HAND_INPUT
                    } -> "self_and_esia"
                    listAdvantagesModel.any {
                        it.type == TypeScoringCardAdvantages.GOVERNMENT_SERVICE
                    } -> "esia"
                    else -> "self"
                }
                // Sent once per successful load, before any row is built.
                metricsWrapperProvider.sendEventWithParams(
                    eventName = resourcesProvider.getString(R.string.scoring_loan_screen_event_id),
                    mapOf(
                        resourcesProvider.getString(R.string.scoring_metrics_status_option) to statusOption,
                    ),
                    false
                )
                // Builds the rows and sets the LiveData values on the main thread, which LiveData
                // setValue requires.
                withContext(dispatchers.mainDispatcher) {
                    val data = ScoringVariantsOfSignUpScreenData(
                        items = arrayListOf<Row>().apply {
                            // Row ids come from the hash code of the text, so the id changes
                            // whenever the localized text changes.
                            val text = localizationProvider.getString(R.string.cafi_card_advantages_title)
                            add(
                                DescriptionRow.Data(
                                    text = text,
                                    topMargin = R.dimen.dimen_28dp,
                                    startMargin = R.dimen.dimen_16dp,
                                    styleResId = R.style.Headline3,
                                ).toRow(text.hashCode())
                            )
                            val additionalText = localizationProvider.getString(R.string.cafi_card_advantages_description)
                            add(
                                DescriptionRow.Data(
                                    text = additionalText,
                                    topMargin = R.dimen.dimen_29dp,
                                    startMargin = R.dimen.dimen_16dp,
                                    styleResId = R.style.TextSecondary_Regular_16,
                                ).toRow(additionalText.hashCode())
                            )
                            // Keeps one card per type. If the list holds several entries of the
                            // same type, each later one overwrites the earlier card.
                            var cardWhite: CardVariantsSignUpRow? = null
                            var cardPurple: CardVariantsSignUpRow? = null
                            listAdvantagesModel.forEach {
                                when(it.type) {
                                    TypeScoringCardAdvantages.GOVERNMENT_SERVICE -> {
                                        // isAlone depends on the size of the list, not on how many
                                        // cards get built. With a single entry it is true for that
                                        // entry's card.
                                        val isAlone = listAdvantagesModel.size == 1
                                        // Null model fields become empty strings, so every card
                                        // still gets a chip, a title, a description and five
                                        // payment rows.
                                        val titleOption = it.option ?: ""
                                        val chipType = ChipView.TypeChip.PURPLE_CHIP
                                        val titleCard = it.name ?: ""
                                        val descriptionCard = it.description ?: ""
                                        // The five values come in a fixed order that listSvg below
                                        // must match: limit, parts, first-part payment, support,
                                        // placement.
                                        val listItem = arrayOf(
                                            it.limit ?: "",
                                            it.parts ?: "",
                                            it.paymentFirstPart ?: "",
                                            it.support ?: "",
                                            it.placement ?: "",
                                        ).toList()
                                        // Icons pair with listItem by position, so adding or
                                        // reordering a value means changing both lists together.
                                        val listSvg = arrayListOf(
                                            R.drawable.ic_limit_variants_of_card_sign_up, // Лимит
                                            R.drawable.ic_time_variants_of_card_sign_up, // За сколько частей
                                            R.drawable.ic_money_variants_of_card_sign_up, // Платеж за 1 часть
                                            R.drawable.ic_support_variants_of_card_sign_up, // Поддержка
                                            R.drawable.ic_placement_variants_of_card_sign_up, // Устройство покупок
                                        )
                                        // The payment rows are built first and passed in, so
                                        // buildSignUpRows only has to arrange them.
                                        val dataCard = buildSignUpRows(
                                            titleOption = titleOption,
                                            chipType = chipType,
                                            titleCard = titleCard,
                                            descriptionCard = descriptionCard,
                                            listText = createPaymentRows(
                                                listItem = listItem,
                                                listSvg = listSvg
                                            )
                                        )
                                        // GOVERNMENT_SERVICE gets the purple theme and purple
                                        // chip, while the HAND_INPUT branch below gets the white
                                        // theme and light purple chip.
                                        val typeOfCard = CardVariantsSignUpDelegate.TypeThemeOfCard.PURPLE_TYPE
                                        val cardData = CardVariantsSignUpRow.Data(
                                            rows = dataCard,
                                            typeOfThemeCard = typeOfCard,
                                            isAlone = isAlone,
                                            startMargin = resourcesProvider.getDimensionPixelSize(
                                                R.dimen.card_variants_of_sign_up_screen_margin
                                            ),
                                            endMargin = resourcesProvider.getDimensionPixelSize(
                                                R.dimen.card_variants_of_sign_up_screen_margin
                                            ),
                                            durationCardEndScreen = resourcesProvider.getDimensionPixelSize(
                                                R.dimen.card_variants_of_sign_up_duration_between_card
                                            )
                                        )
                                        // The row id is the hash code of the full card data, so it
                                        // changes whenever any field of the card changes.
                                        cardPurple = CardVariantsSignUpRow(cardData.hashCode(), cardData)
                                    }
                                    TypeScoringCardAdvantages.HAND_INPUT -> {
                                        val isAlone = listAdvantagesModel.size == 1
                                        val titleOption = it.option ?: ""
                                        val chipType = ChipView.TypeChip.LIGHT_PURPLE_CHIP
                                        val titleCard = it.name ?: ""
                                        val descriptionCard = it.description ?: ""
                                        val listItem = arrayOf(
                                            it.limit ?: "",
                                            it.parts ?: "",
                                            it.paymentFirstPart ?: "",
                                            it.support ?: "",
                                            it.placement ?: "",
                                        ).toList()
                                        val listSvg = arrayListOf(
                                            R.drawable.ic_limit_variants_of_card_sign_up_alternative, // Лимит
                                            R.drawable.ic_time_variants_of_card_sign_up_alternative, // За сколько частей
                                            R.drawable.ic_money_variants_of_card_sign_up_alternative, // Платеж за 1 часть
                                            R.drawable.ic_support_variants_of_card_sign_up_alternative, // Поддержка
                                            R.drawable.ic_placement_variants_of_card_sign_up_alternative, // Устройство покупок
                                        )
                                        val dataCard = buildSignUpRows(
                                            titleOption = titleOption,
                                            chipType = chipType,
                                            titleCard = titleCard,
                                            descriptionCard = descriptionCard,
                                            listText = createPaymentRows(
                                                listItem = listItem,
                                                listSvg = listSvg
                                            )
                                        )
                                        val typeOfCard = CardVariantsSignUpDelegate.TypeThemeOfCard.WHITE_TYPE
                                        val cardData = CardVariantsSignUpRow.Data(
                                            rows = dataCard,
                                            typeOfThemeCard = typeOfCard,
                                            isAlone = isAlone,
                                            startMargin = resourcesProvider.getDimensionPixelSize(
                                                R.dimen.card_variants_of_sign_up_screen_margin
                                            ),
                                            endMargin = resourcesProvider.getDimensionPixelSize(
                                                R.dimen.card_variants_of_sign_up_screen_margin
                                            ),
                                            durationCardEndScreen = resourcesProvider.getDimensionPixelSize(
                                                R.dimen.card_variants_of_sign_up_duration_between_card
                                            )
                                        )
                                        cardWhite = CardVariantsSignUpRow(cardData.hashCode(), cardData)
                                    }
                                }
                            }
                            // Puts the purple card first: the white card is added, then the purple
                            // card is inserted at index 0. With both types present this gives
                            // [purple, white]. The callback below depends on that order when it
                            // maps position 0 to GOVERNMENT_SERVICE and position 1 to HAND_INPUT.
                            val sequenceOfCards = arrayListOf<CardVariantsSignUpRow>().apply {
                                cardWhite?.let { add(it) }
                                cardPurple?.let { add(0, it) }
                            }
                            // The callback captures listAdvantagesModel, so the button is chosen
                            // from the same list that built the cards.
                            val listCardsData = ListCardsVariantsForSignUpRow.Data(
                                listCards = sequenceOfCards,
                                // Updates the sign-up button for the card that is currently visible
                                visibleCurrentCardCallback = RowCallback { position: Int ->
                                    val buttonScreenData = if (listAdvantagesModel.size == 1) {
                                        // With a single entry the button follows that entry's
                                        // type, whatever the position. This when expression needs
                                        // no else because it covers both values of
                                        // TypeScoringCardAdvantages.
                                        when (listAdvantagesModel.first().type) {
                                            TypeScoringCardAdvantages.GOVERNMENT_SERVICE -> ScoringButtonScreenData(
                                                typeOfButton = TypeOfButton.GOVERNMENT_SERVICE,
                                                titleButton = localizationProvider.getString(R.string.cafi_button_esia),
                                                iconRes = R.drawable.ic_external_link,
                                            )
                                            TypeScoringCardAdvantages.HAND_INPUT -> {
                                                ScoringButtonScreenData(
                                                    typeOfButton = TypeOfButton.HAND_INPUT,
                                                    titleButton = localizationProvider.getString(R.string.cafi_button_self),
                                                    iconRes = null
                                                )
                                            }
                                        }
                                    } else {
                                        // With two or more entries the position decides. Position
                                        // 0 is the purple card and gets the esia button with the
                                        // external-link icon; any other position, such as 1, gets
                                        // the self button with no icon.
                                        if (position == 0) {
                                            ScoringButtonScreenData(
                                                typeOfButton = TypeOfButton.GOVERNMENT_SERVICE,
                                                titleButton = localizationProvider.getString(R.string.cafi_button_esia),
                                                iconRes = R.drawable.ic_external_link,
                                            )
                                        } else {
                                            ScoringButtonScreenData(
                                                typeOfButton = TypeOfButton.HAND_INPUT,
                                                titleButton = localizationProvider.getString(R.string.cafi_button_self),
                                                iconRes = null
                                            )
                                        }
                                    }
                                    // Each time the visible card changes, this replaces the button
                                    // state that onButtonClick reads.
                                    buttonData.setValue(buttonScreenData)
                                }
                            )
                            // All cards sit in one row added after the two description rows. Its
                            // id is the hash code of its data.
                            add(ListCardsVariantsForSignUpRow(listCardsData.hashCode(), listCardsData))
                        }
                    )
                    // Replaces the whole screen at once. buttonData stays empty until the card
                    // list reports a visible card.
                    screenData.setValue(data)
                }
            }
        }
    }

    private companion object {

        /**
         * Assembles the rows inside one card. Ids come from hash codes: the chip row takes both
         * the option text hash and its data hash, while the title and description take their text
         * hashes.
         */
        private fun buildSignUpRows(
            titleOption: String,
            chipType: ChipView.TypeChip,
            titleCard: String,
            descriptionCard: String,
            listText: ArrayList<PartialPaymentInfoDescriptionRow>
        ): ArrayList<Row> {
            val dataChip = ChipRow.Data(titleOption, chipType)
            val chipRow = ChipRow(titleOption.hashCode(), dataChip.hashCode(), dataChip)

            val dataTitle = DescriptionRow.Data(
                text = titleCard,
                topMargin = R.dimen.dimen_18dp,
                startMargin = R.dimen.dimen_8dp,
                styleResId = R.style.Headline5,
            ).toRow(titleCard.hashCode())

            val dataDescription = DescriptionRow.Data(
                text = descriptionCard,
                topMargin = R.dimen.dimen_16dp,
                startMargin = R.dimen.dimen_8dp,
                styleResId = R.style.TextSecondary_Regular_16,
            ).toRow(descriptionCard.hashCode())

            val dataSpace = SpaceRow.Data()
            // The id is the hash of the dimension resource id, so the trailing space on every card
            // has the same id.
            val space = SpaceRow(R.dimen.dimen_8dp.hashCode(), dataSpace)

            // Rows appear on the card in this order: chip, title, description, the payment rows,
            // then the space.
            return arrayListOf<Row>().apply {
                add(chipRow)
                add(dataTitle)
                add(dataDescription)
                addAll(listText)
                add(space)
            }
        }

        /**
         * Pairs each text with an icon. listSvg must hold at least as many entries as listItem, or
         * the icon lookup throws IndexOutOfBoundsException.
         */
        private fun createPaymentRows(
            listItem: List<String>,
            listSvg: List<Int>
        ): ArrayList<PartialPaymentInfoDescriptionRow> {
            return arrayListOf<PartialPaymentInfoDescriptionRow>().apply {
                listItem.forEach {
                    // Takes the icon from listSvg at the index that indexOf returns for this text.
                    // For example, the third text, the first-part payment, gets the money icon at
                    // index 2.
                    val dataDescription = PartialPaymentInfoDescriptionRow.Data(
                        iconResource = listSvg[listItem.indexOf(it)],
                        description = it,
                        styleForDescription = R.style.TextMain_Regular_16
                    )
                    // Each payment row gets two ids: the hash of its text and the hash of its
                    // data.
                    add(
                        PartialPaymentInfoDescriptionRow(
                            it.hashCode(),
                            dataDescription.hashCode(),
                            dataDescription
                        )
                    )
                }
            }
        }
    }
}
