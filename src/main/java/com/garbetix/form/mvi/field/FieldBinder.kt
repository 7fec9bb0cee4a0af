/*
 * Connects a field screen's fragment to four MVI features and turns their combined state into a
 * FieldViewModel. UI events are split between the field feature and the form feature, field news
 * becomes form wishes, and each form state is mapped back into a wish telling the field feature
 * which field, or segment subfield, it shows. Whenever any of the four states changes,
 * buildViewModel rebuilds the whole row list and input description; only the placeholder row and
 * cached contact rows are reused between builds. Every binding runs under a resume/pause
 * lifecycle, so nothing flows while the fragment is paused.
 */
package com.garbetix.form.mvi.field

import android.content.res.Resources
import android.net.Uri
import com.badoo.binder.Binder
import com.badoo.binder.using
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.garbetix.form.BankIcon
import com.garbetix.form.ChipData
import com.garbetix.form.ChipsRow
import com.garbetix.form.Contact
import com.garbetix.form.CountryMaskMapper
import com.garbetix.form.DecimalSeparatorNormalizer
import com.garbetix.form.FieldFormatter
import com.garbetix.form.FormEffect
import com.garbetix.form.ListItem
import com.garbetix.form.ListItem2
import com.garbetix.form.RawInput
import com.garbetix.form.SumFormatter
import com.garbetix.form.FieldViewModel
import com.garbetix.form.HeaderRow
import com.garbetix.form.MoneySpanFormatter
import com.garbetix.form.PlaceholderListItem
import com.garbetix.form.R
import com.garbetix.form.ResourceHolder
import com.garbetix.form.adapter.delegate.DescriptionRow
import com.garbetix.form.core.MaskFormatterKt
import com.garbetix.form.isPhoneType
import com.garbetix.form.model.Field
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.StartActionsType
import com.garbetix.form.toExternalCardModel
import com.garbetix.form.toProductModel
import com.garbetix.form.view.CardDetailsProvider
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4
import java.math.BigDecimal
import java.util.LinkedHashMap

/**
 * Holds the features and formatters the bindings need; fundsAmount and productFundsFormatter are
 * passed unchanged into each non-external product row.
 */
internal class FieldBinder(
    view: FieldFragment,
    private val fieldFeature: FieldFeature,
    private val formFeature: FormFeature,
    private val contactsFeature: ContactsFeature,
    private val cardDetailsFeature: CardDetailsFeature,
    private val formNewsConsumer: Consumer<in FormFeature.News>,
    private val newsConsumer: Consumer<in FieldFeature.News>,
    private val fieldInputHintGenerator: ResourceHolder,
    private val resources: Resources,
    private val productFundsFormatter: MoneySpanFormatter,
    private val fundsAmount: BigDecimal?
) : AndroidBindings<FieldFragment>(view) {

    /**
     * Connections bound here are active from resume to pause and are re-established on the next
     * resume.
     */
    private val resumePauseBinder = Binder(ResumePauseBinderLifecycle(view.lifecycle))
    /**
     * One instance is placed first in the row list on every build, so the adapter sees the same
     * placeholder object each time.
     */
    private val placeholderRow = PlaceholderListItem()

    // Contact rows are cached so that they are built only once per contact
    private val contactRowCache = LinkedHashMap<Contact, ListItem?>()

    /**
     * combineLatest emits only after all four features have produced a state, and then again on
     * each change of any one of them.
     */
    override fun setup(view: FieldFragment) {
        resumePauseBinder.bind(view to fieldFeature using ::uiEventTransformer)
        resumePauseBinder.bind(view to formFeature using ::uiEventToFormTransformer)
        resumePauseBinder.bind(
            Observable.combineLatest(
                fieldFeature,
                formFeature,
                contactsFeature,
                cardDetailsFeature,
                Function4 { fieldState: FieldFeature.State,
                            formState: FormFeature.State,
                            contactsState: ContactsFeature.State,
                            cardDetailsState: CardDetailsFeature.State ->
                    buildViewModel(fieldState, formState, contactsState, cardDetailsState)
                }
            ) to view
        )
        // News is sent both to the form as wishes and to newsConsumer; the form's news goes to
        // formNewsConsumer. Bindings are active only between resume and pause.
        resumePauseBinder.bind(fieldFeature.news to formFeature using ::newsToWishTransformer)
        resumePauseBinder.bind(formFeature.news to formNewsConsumer)
        // Each form state is turned back into a field wish, which keeps the field feature in step
        // with the field it displays.
        resumePauseBinder.bind(formFeature to fieldFeature using ::stateToWish)
        resumePauseBinder.bind(fieldFeature.news to newsConsumer)
    }

    /**
     * Every FormEffect except OpenLink and ErrorMessage goes to the field feature; those two
     * return null here and are handled by uiEventToFormTransformer, so each event reaches exactly
     * one feature.
     */
    private fun uiEventTransformer(event: FormEffect): FieldFeature.Wish? {
        return when (event) {
            is FormEffect.ValueChanged -> FieldFeature.Wish.ChangeValueAction(
                value = event.value,
                otherFieldsValues = event.otherFieldsValues,
                fromSuggestion = event.keepOpen
            )

            // The search field sends TitleText, a tab selection HintText.
            is FormEffect.TitleText -> FieldFeature.Wish.ChangeSearchAction(event.text)
            is FormEffect.HintText -> FieldFeature.Wish.ChangeTabAction(event.hint)
            is FormEffect.Done -> FieldFeature.Wish.LoadAction
            is FormEffect.Cancel -> FieldFeature.Wish.NavigatePreviousAction
            is FormEffect.Submit -> FieldFeature.Wish.NavigateNextAction
            is FormEffect.Retry -> FieldFeature.Wish.NavigateListAction
            is FormEffect.Dismiss -> FieldFeature.Wish.FocusChangedAction(FieldFeature.State.FocusHolder.FIRST)
            is FormEffect.Close -> FieldFeature.Wish.FocusChangedAction(FieldFeature.State.FocusHolder.SECOND)
            is FormEffect.OpenLink, is FormEffect.ErrorMessage -> null
        }
    }

    /**
     * Only ErrorMessage and OpenLink produce form wishes; an ErrorMessage's value is written into
     * the field named "amountDestination" with start actions enabled.
     */
    private fun uiEventToFormTransformer(event: FormEffect): FormFeature.Wish? {
        return when (event) {
            is FormEffect.ErrorMessage -> FormFeature.Wish.SetFieldValue(
                fieldName = "amountDestination",
                value = event.value,
                startActions = StartActionsType.fromFlag(true)
            )

            is FormEffect.OpenLink -> FormFeature.Wish.Link(event.link)
            else -> null
        }
    }

    /**
     * Only navigation news reaches the form; NoNews and CalendarOpenNews map to null here but
     * still reach newsConsumer through the separate binding.
     */
    private fun newsToWishTransformer(news: FieldFeature.News): FormFeature.Wish? {
        return when (news) {
            is FieldFeature.News.NavigationNews.ChangeValueNews -> FormFeature.Wish.SetFieldValue(
                fieldName = news.fieldName,
                value = news.value,
                startActions = StartActionsType.fromFlag(news.withStartActions),
                otherFieldsValues = news.otherFieldsValues,
                direction = news.direction,
                valueChanged = news.valueChanged
            )

            is FieldFeature.News.NavigationNews.SelfNavigateNews -> FormFeature.Wish.ProcessSelfNavigation(
                news.fieldName,
                news.direction
            )

            is FieldFeature.News.NavigationNews.RequestNavigationNews -> FormFeature.Wish.RequestNavigation(
                fieldName = news.fieldName,
                direction = news.direction,
                valueChanged = news.valueChanged,
                startActions = news.startActions
            )

            is FieldFeature.News.NoNews, is FieldFeature.News.CalendarOpenNews -> null
        }
    }

    /**
     * Returns null when the form has no field named after the field feature's current field, so no
     * wish is sent.
     */
    private fun stateToWish(state: FormFeature.State): FieldFeature.Wish? {
        val fieldName = fieldFeature.state.fieldName
        val field = state.findField(fieldName) ?: return null
        // Picks the first FIELDS_SEGMENT field that lists this field's name among its value items;
        // that segment is then the parent.
        val segment = state.fields.asSequence()
            .filter { it.type == Field.Type.FIELDS_SEGMENT }
            .filter { segment ->
                segment.valueItems.any { it.value == fieldName }
            }.firstOrNull()
        // The segment's current value names its active subfield; with no segment, or a value that
        // names no field, the field itself is used.
        val subField = segment?.value?.let { subFieldName ->
            state.findField(subFieldName)
        } ?: field

        return FieldFeature.Wish.SetFromMainAction(
            field = subField,
            parentField = segment,
            dateSettings = subField.dateSettings
        )
    }

    /**
     * Rows are appended in a fixed order: placeholder, products, button chips, clipboard, hint
     * suggestions, value items, then contacts for phone types; getHint may later put a hint row
     * first and a bottom description last.
     */
    private fun buildViewModel(
        fieldState: FieldFeature.State,
        formState: FormFeature.State,
        contactsFeature: ContactsFeature.State,
        cardDetailsFeature: CardDetailsFeature.State
    ): FieldViewModel {
        // The two formatters differ only in their boolean flag; detailFormatter serves phones and
        // the shown value, valueFormatter the suggestion subtitles.
        val detailFormatter = FieldFormatter(formState.symbol.orEmpty(), formState.destinationSymbol, true)
        val valueFormatter = FieldFormatter(formState.symbol.orEmpty(), formState.destinationSymbol, false)
        val externalCardDetails = cardDetailsFeature.cardDetails
        val fieldName = fieldState.fieldName
        val field = formState.findField(fieldName)

        val productViews = ArrayList<ListItem>()
        val productList = ArrayList<ListItem>().apply {
            add(placeholderRow)
        }
        // EXTERNAL_CARD fields build external card rows from the ExternalCardDetails entries only;
        // other types build product rows marked selected when the item value equals the field
        // value. mapNotNull drops items whose conversion yields null.
        for (product in (field?.productItems ?: emptyList()).mapNotNull { productItem ->
            when {
                field?.type == Field.Type.EXTERNAL_CARD -> productItem.toExternalCardModel(
                    false,
                    cardDetailsFeature.externalCardDetails.filterIsInstance<CardDetailsProvider.ExternalCardDetails>()
                )

                else -> productItem.toProductModel(
                    formState.productsDetails,
                    false,
                    field?.value == productItem.value,
                    productFundsFormatter,
                    fundsAmount
                )
            }
        }) {
            productViews.add(product)
        }
        productList.addAll(productViews)
        val search = fieldState.search
        // Searchable fields match suggestions against the typed search text; others against the
        // field's current value.
        val fieldValue = if (fieldState.searchable) search else field?.value

        val suggestionsByType = (field?.suggestion ?: emptyList()).groupBy { it.type }
        suggestionsByType[Field.Suggestion.Type.BUTTON]?.let { buttons ->
            val chips = buttons.map {
                // Each BUTTON suggestion becomes a chip labelled by its name, or its value when
                // the name is null, with a currency string built from the value and the form's
                // symbol.
                ChipData(
                    it.name ?: it.value,
                    resources.getString(R.string.garbetix_form_chip_value_currency, it.value, formState.symbol.orEmpty())
                )
            }
            val chipsData = ChipsRow.Data(ArrayList(chips))
            // The view type is derived from the chips, so identical chips compare equal across
            // rebuilds.
            productList.add(ChipsRow(chips.hashCode(), chipsData))
        }

        // The clipboard row's text depends on the input kind, and the raw clipboard text doubles
        // as the row id.
        fieldState.clipboard?.let { clipboard ->
            val clipboardTitle = resources.getString(R.string.garbetix_form_clipboard_title)
            val clipboardText = when (clipboard) {
                is RawInput.Phone -> detailFormatter.formatPhone(clipboard.rawText)
                is RawInput.Card -> MaskFormatterKt("-dddd ddcc cccc dddd ddd").fetchOrigin(clipboard.rawText)
                is RawInput.Text -> clipboard.rawText
            }
            val data = ListItem2.Data(null, clipboardTitle, clipboardText, null, null, null, emptyMap<String, String>())
            productList.add(ListItem2(clipboard.rawText, data.hashCode(), data))
        }

        val hintSuggestions = suggestionsByType[Field.Suggestion.Type.HINT]
        val phoneExternalField = fieldState.type == Field.Type.PHONE_EXTERNAL
        val suggestionValueFormatter: (String) -> String? = { value ->
            field?.let { valueFormatter.formatValue(it, value) }
        }
        val suggestionRows = ArrayList<ListItem>()
        // Values without a non-empty part after "##" are not used for the external phone search
        var externalSearch = fieldValue ?: ""
        val searchParts = externalSearch.split("##")
        if (searchParts.size < 2 || searchParts[1].isEmpty()) {
            externalSearch = ""
        }
        // Any letter in the value switches matching from suggestion values to suggestion names.
        val hasLetters = fieldValue?.any { it.isLetter() } == true

        // All hints pass when the value is empty, or for an external phone without letters or a
        // usable "##" part; with letters the name must start with the value ignoring case;
        // otherwise the value must start with it case-sensitively, the external phone using the
        // whole kept search.
        val filteredHints = (hintSuggestions ?: emptyList()).filter { suggestion ->
            fieldValue.isNullOrEmpty() ||
                    (!hasLetters && phoneExternalField && externalSearch.isEmpty()) ||
                    (hasLetters && (suggestion.name ?: "").startsWith(fieldValue, true)) ||
                    (!hasLetters && suggestion.value.startsWith(
                        if (phoneExternalField) externalSearch else fieldValue,
                        false
                    ))
        }
        // groupBy collects suggestions by group name in first-seen order, so each named group gets
        // one header even if its members were not adjacent; a null group gets none.
        filteredHints.groupBy { it.groupName }.forEach { (groupName, suggestions) ->
            if (groupName != null) {
                val header = DescriptionRow.Data(groupName, DescriptionRow.TextStyle.MIDDLE, 3)
                suggestionRows.add(DescriptionRow(groupName, header.hashCode(), header))
            }
            suggestions.forEach { suggestion ->
                val data = ListItem2.Data(
                    suggestion.iconUrl?.let { Uri.parse(it) },
                    suggestion.name ?: "",
                    suggestionValueFormatter(suggestion.value) ?: suggestion.value,
                    null,
                    null,
                    null,
                    suggestion.otherFieldsValues
                )
                // The subtitle is the formatted value, falling back to the raw value when the
                // field is missing or the formatter returns null.
                suggestionRows.add(ListItem2(suggestion.value, data.hashCode(), data))
            }
        }
        productList.addAll(suggestionRows)

        // Only STRING fields show an item's value as subtitle when it has no description.
        val showValueAsSubtitle = fieldState.type in setOf(Field.Type.STRING)

        // An item is marked selected when its value equals the field's current value.
        val itemDecorator = { item: Field.ValueItem ->
            val data = ListItem2.Data(
                item.iconUrl?.let { Uri.parse(it) },
                item.label ?: "",
                item.description ?: if (showValueAsSubtitle) item.value else null,
                item.info,
                item.value == field?.value,
                item.tooltip,
                emptyMap<String, String>()
            )
            ListItem2(item.value, data.hashCode(), data)
        }

        // Unlike the suggestion grouping, this relies on adjacency: groups A, A, B, A yield
        // headers A, B, A.
        fun Iterable<Field.ValueItem>.applyGroups(): List<ListItem> {
            // Because prevGroup starts as "", a first item whose group is the empty string gets no
            // header.
            var prevGroup: String? = ""
            val result = ArrayList<ListItem>()
            this.forEach {
                val group = it.groupName

                // A null group never emits a header but still resets prevGroup, so the next named
                // group gets one.
                if (group != null && group != prevGroup) {
                    val header = DescriptionRow.Data(group, DescriptionRow.TextStyle.MIDDLE, 3)
                    result.add(DescriptionRow(group, header.hashCode(), header))
                }
                result.add(itemDecorator(it))

                prevGroup = group
            }
            return result
        }

        // Value items are filtered by the raw search text only, matching label or value as a
        // case-insensitive prefix.
        val relatedItems = (field?.valueItems ?: emptyList()).filter {
            search.isNullOrEmpty() || (it.label ?: "").startsWith(search, true) || it.value.startsWith(
                search,
                true
            )
        }

        relatedItems.applyGroups().apply {
            productList.addAll(this)
        }

        // Contacts are offered for every phone type; the value filter repeats the hint filter's
        // rules, but always reads the field's value instead of the search text.
        if (fieldState.type.isPhoneType()) {
            // A country code gives a mask list used to format contact phones; without one phones
            // stay as trimmed.
            val externalHelper = field?.countryCode?.let { CountryMaskMapper.toMaskList(it) }
            val search = field?.value ?: ""
            var filteredSearch = field?.value ?: ""
            val phoneParts = filteredSearch.split("##")
            if (phoneParts.size < 2 || phoneParts[1].isEmpty()) {
                filteredSearch = ""
            }
            // Digits of the kept value; for "+7##900" this is "7900".
            val searchNumbers = filteredSearch.filter { it.isDigit() }
            val contacts = contactsFeature.contacts ?: emptyList()
            val searchLetters = search.any { it.isLetter() }

            fun Contact.filterMe(): Boolean {
                // Every contact passes when the value is empty or an external phone has no letters
                // and no digits; letters compare against the name ignoring case, otherwise
                // trimPhone must start with the digits or the raw value.
                return if (search.isEmpty() || (!searchLetters && phoneExternalField && searchNumbers.isEmpty()))
                    true else if (searchLetters) name.orEmpty().startsWith(
                    search,
                    true
                ) else trimPhone.startsWith(if (phoneExternalField) searchNumbers else search, false)
            }

            fun Contact.itemDecorator(): ListItem? {
                // getOrPut recomputes entries whose stored value is null, so contacts whose
                // formatted phone was empty are retried on each build.
                return contactRowCache.getOrPut(this) {
                    var phoneFormatted: String = trimPhone
                    if (externalHelper != null) {
                        phoneFormatted = externalHelper.formatPhone(phoneFormatted)
                    }
                    if (phoneFormatted.isEmpty()) {
                        null
                    } else {
                        val data = HeaderRow.HeaderData(name.orEmpty(), phone)
                        // The formatted phone serves as the row id, so two contacts with the same
                        // formatted number share an id.
                        HeaderRow(phoneFormatted, data.hashCode(), data)
                    }
                }
            }

            // The sequence is lazy, so once 500 rows are collected the remaining contacts are
            // neither filtered nor formatted.
            contacts
                .asSequence()
                .filter { it.filterMe() }
                .mapNotNull { it.itemDecorator() }
                .take(500)
                .toList()
                .let { contactRows ->
                    if (contactRows.isNotEmpty()) {
                        val header = DescriptionRow.Data(
                            resources.getString(R.string.garbetix_form_contacts_header),
                            DescriptionRow.TextStyle.MIDDLE,
                            3
                        )
                        // The constant id keeps the contacts header the same row across rebuilds;
                        // it is added only when at least one contact row exists.
                        productList.add(DescriptionRow(CONTACTS_HEADER_ROW_ID, header.hashCode(), header))
                        productList.addAll(contactRows)
                    }
                }
        }

        // Only these types get an input box in the view model; for all others input is null.
        val hasImageRow =
            fieldState.type in listOf(
                Field.Type.STRING,
                Field.Type.SUM,
                Field.Type.SUM_SIMPLE,
                Field.Type.PHONE,
                Field.Type.PHONE_EXTERNAL,
                Field.Type.CARD,
                Field.Type.DECIMAL,
                Field.Type.DESCRIPTION,
                Field.Type.MULTILINE,
                Field.Type.DATE_SINGLE,
                Field.Type.DATE_PERIOD,
                Field.Type.DRPHONE,
            )

        // Must run after every other row is added, since it inserts at index 0 and appends the
        // bottom description at the very end.
        fun getHint(fieldState: FieldFeature.State): String? {
            var hintText: String? = fieldState.hint

            // Without an input row the hint is shown as the first list row instead
            if (!fieldState.searchable && !hasImageRow) {
                if (!hintText.isNullOrEmpty()) {
                    val hint = DescriptionRow.Data(hintText, DescriptionRow.TextStyle.MIDDLE, 8)
                    productList.add(
                        0,
                        DescriptionRow("com.garbetix.form.adapter.delegate.DescriptionRow\$a", hint.hashCode(), hint)
                    )
                }
                // The hint is cleared even when empty so it is not also used as the input
                // description.
                hintText = null
            }
            field?.descriptionBottom?.let {
                val description = DescriptionRow.Data(it, DescriptionRow.TextStyle.SMALL, 8)
                // The bottom description uses the same row id string as the hint row above.
                productList.add(
                    DescriptionRow(
                        "com.garbetix.form.adapter.delegate.DescriptionRow\$a",
                        description.hashCode(),
                        description
                    )
                )
            }

            return hintText
        }

        val hint = getHint(fieldState)

        // Card details are looked up by the first six characters of the value (the prefix
        // CardDetailsFeature keys them by); for "2200700000004242" the key is "220070". An empty
        // or null value skips the lookup, so no bank icon is shown.
        val cardDetails = field?.value?.takeIf { it.isNotEmpty() }?.let { externalCardDetails[it.take(6)] }
        val bankImage = cardDetails?.let {
            BankIcon(
                it.bankIconUrl,
                it.paymentSystemIconURL
            )
        }

        val mask = fieldState.mask
        val transformedValue = field?.value?.let { value ->
            when {
                // The type checks come before the mask check, so CARD and the phone types ignore
                // fieldState.mask when formatting the shown value.
                fieldState.type == Field.Type.CARD ->
                    MaskFormatterKt("-dddd ddcc cccc dddd ddd").fetchOrigin(value)

                fieldState.type == Field.Type.PHONE -> detailFormatter.formatPhone(value)

                fieldState.type == Field.Type.PHONE_EXTERNAL -> detailFormatter.formatValue(field, value)

                fieldState.type == Field.Type.DRPHONE ->
                    if (value.all { it.isDigit() }) detailFormatter.formatPhone(value) else value

                mask != null -> MaskFormatterKt(mask).fetchOrigin(value)

                fieldState.type in listOf(
                    Field.Type.SUM,
                    Field.Type.SUM_SIMPLE
                ) -> SumFormatter().fetchOrigin(value)

                fieldState.type == Field.Type.DECIMAL -> DecimalSeparatorNormalizer().fetchOrigin(value)

                else -> value
            }
        }

        // Gives -1 when the field is not among the step fields.
        val formFieldPosition = formState.stepFields.value.indexOfFirst {
            it.name == fieldName
        }

        val currencyRate = formState.findField("currencyRate")
        val rateValue = currencyRate?.value
        // For SUM fields with a currency rate value, the description is the rate field's title and
        // normalized rate, a line break, then the hint.
        val description = if (fieldState.type == Field.Type.SUM && currencyRate != null && rateValue != null) {
            "${currencyRate.title} ${DecimalSeparatorNormalizer().fetchOrigin(rateValue)}\n${hint.orEmpty()}"
        } else {
            hint ?: ""
        }

        val finalField = FieldViewModel(
            title = fieldState.title,
            titleIconUrl = fieldState.titleIconUrl,
            subtitle = listOfNotNull(field?.description, field?.balanceInfo?.info)
                .joinToString("\n"),
            tooltip = field?.tooltip?.takeIf { it.inFieldOnBalanceInfo }?.text,
            hint = description,
            value = transformedValue ?: "",
            currentCountryCode = fieldState.countryCode,
            countryCode = field?.countryCode,
            search = fieldState.search,
            error = formState.getVisibleErrorHint(fieldName),
            input = if (hasImageRow) FieldViewModel.Input(
                type = fieldState.type,
                mask = mask ?: field?.countryCode?.let { countryCode ->
                    CountryMaskMapper.toMaskList(countryCode)
                        .findCountry(field.value ?: fieldState.countryCode)?.second
                },
                autocapitalization = field?.autocapitalization,
                hint = field?.let { fieldInputHintGenerator.transformToInputHint(it) },
                showKeyboard = when (field?.type) {
                    // Without a field, the keyboard is not shown.
                    null -> false
                    Field.Type.DATE_PERIOD, Field.Type.DATE_SINGLE ->
                        field.dateSettings?.mode != Field.DateSettings.Mode.FULL

                    // A card value with anything but digits and spaces hides the keyboard; a null
                    // or empty value shows it.
                    Field.Type.CARD -> field.value?.all {
                        it.isDigit() || it.isWhitespace()
                    } ?: true

                    else -> true
                },
                currencySign = formState.symbol.takeIf { fieldState.type == Field.Type.SUM },
                fromSuggestion = field?.value?.any {
                    // A value with any character other than digits or whitespace is treated as
                    // coming from a suggestion.
                    !it.isDigit() && !it.isWhitespace()
                } ?: false,
            ) else null,
            inputActionIcon = if (cardDetails == null && field != null) {
                when {
                    field.type == Field.Type.CARD || field.type.isPhoneType() -> R.drawable.ic_credit_card
                    field.type == Field.Type.DATE_SINGLE || field.type == Field.Type.DATE_PERIOD -> R.drawable.ic_default_calendar
                    else -> 0
                }
            } else 0,
            bankIcon = bankImage,
            secondInput = if (fieldState.type == Field.Type.SUM) {
                // Yields "" when amountDestination exists with no value and null when the form has
                // no such field.
                formState.findField("amountDestination")?.let { it.value ?: "" }
            } else null,
            secondInputCurrencySign = formState.destinationSymbol.takeIf { fieldState.type == Field.Type.SUM },
            searchable = fieldState.searchable,
            rows = productList,
            tabs = fieldState.parentFieldValueItems.map {
                (it.label ?: "") to it.value
            },
            currentTab = fieldState.parentFieldValue,
            step = formFieldPosition.let { if (it <= 0) 1 else it + 1 } to formState.countSteps,
            progress = formState.asyncProgress,
            shouldShowSearchIcon = fieldState.type == Field.Type.RADIO && fieldState.searchable,
            searchHint = field?.placeholder.takeIf { fieldState.type == Field.Type.RADIO && fieldState.searchable }
        )
        return finalField
    }

    companion object {
        private const val CONTACTS_HEADER_ROW_ID = "CONTACTS_HEADER_ROW_ID"
    }
}
