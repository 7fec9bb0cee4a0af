package com.garbetix.form.mvi.form.main

import android.content.res.Resources
import android.net.Uri
import android.view.Gravity
import com.badoo.binder.Binder
import com.badoo.mvicore.android.lifecycle.CreateDestroyBinderLifecycle
import com.badoo.mvicore.android.lifecycle.ResumePauseBinderLifecycle
import com.garbetix.form.BannerRow
import com.garbetix.form.ButtonItem
import com.garbetix.form.CardItem
import com.garbetix.form.DataItem
import com.garbetix.form.DataRow
import com.garbetix.form.DecimalSeparatorNormalizer
import com.garbetix.form.ExternalCardRowItem
import com.garbetix.form.FieldFormatter
import com.garbetix.form.FieldItem
import com.garbetix.form.FileRow
import com.garbetix.form.InfoRow
import com.garbetix.form.ItemsHolder
import com.garbetix.form.ListItem
import com.garbetix.form.ListItemRow
import com.garbetix.form.MoneySpanFormatter
import com.garbetix.form.ProductsRow
import com.garbetix.form.R
import com.garbetix.form.RequestTypesRow
import com.garbetix.form.ServiceIconProvider
import com.garbetix.form.SliderRow
import com.garbetix.form.SpacedMoneyFormatter
import com.garbetix.form.StringResolver
import com.garbetix.form.TitleTextItem
import com.garbetix.form.UriItem
import com.garbetix.form.adapter.delegate.DescriptionRow
import com.garbetix.form.di.FormTheme
import com.garbetix.form.findProductItem
import com.garbetix.form.model.Field
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.providers.RequestResourcesProvider
import com.garbetix.form.toExternalCardModel
import com.garbetix.form.toProductModel
import io.reactivex.functions.Consumer
import java.math.BigDecimal

class FormMainListBinder(
    view: FormMainListFragment,
    effectConsumer: FormMainEffectConsumer?,
    private val formFeature: FormFeature,
    private val cardDetailsFeature: CardDetailsFeature,
    private val resources: Resources,
    private val stringResourcesFacade: StringResolver,
    private val serviceIconProvider: ServiceIconProvider,
    private val formTheme: FormTheme,
    private val productFundsFormatter: MoneySpanFormatter,
    private val spacedMoneyFormatter: SpacedMoneyFormatter,
    private val currencyRate: BigDecimal?,
    private val requestResourcesProvider: RequestResourcesProvider
) {

    private val effectConsumer: Consumer<*>? = effectConsumer

    /**
     * This binder runs between resume and pause of the fragment. The one below spans create to
     * destroy.
     */
    private val viewBinder: Binder = Binder(ResumePauseBinderLifecycle(view.lifecycle))
    private val createDestroyBinder: Binder = Binder(CreateDestroyBinderLifecycle(view.lifecycle))

    // Last card data entered for a new external card, joined with "##"
    var pendingInfo: String = ""

    private fun buildItems(
        formFeatureState: FormFeature.State,
        cardDetailsState: CardDetailsFeature.CardDetailsState
    ): ItemsHolder {
        val fieldFormatter = FieldFormatter(
            formFeatureState.currency.value,
            formFeatureState.destinationCurrency.value,
            false
        )
        val cardDetails = cardDetailsState.cardDetails

        val items = mutableListOf<ListItem>()
        formFeatureState.contactPhone?.let {
            // Fixed negative ids (-1 phone label, -2 attachment header, -3 attachment button) keep
            // these rows apart from field rows, which use field names.
            items.add(
                ListItemRow(
                    id = -1,
                    content = ListItemRow.LabelData(label = it)
                )
            )
        }
        // Request types are shown only when there are both types to choose from and user fields to
        // render.
        if (formFeatureState.availableTypes.isNotEmpty() &&
            formFeatureState.userFields.value.isNotEmpty()
        ) {
            items.add(
                RequestTypesRow(
                    RequestTypesRow.RequestTypes(
                        formFeatureState.availableTypes.map { availableType ->
                            RequestTypesRow.RequestTypes.RequestType(
                                label = requestResourcesProvider.getLabelForRequestsTypeItem(
                                    availableType.value
                                ),
                                icon = requestResourcesProvider.getIconForRequestsTypeItem(
                                    availableType.value
                                ),
                                color = formTheme.colorPrimary,
                                isSelected = availableType.value == formFeatureState.requestType,
                            )
                        }
                    )
                )
            )
        }
        val mutedFields = mutableSetOf<String>()
        items.addAll(formFeatureState.userFields.value.mapNotNull { field ->
            if (!mutedFields.add(field.name)) return@mapNotNull null

            // Claims a name for the SUM row being built and returns its field from
            // formFeatureState.fields. It returns null if the name was already used, which
            // includes a user field with that name appearing earlier. So the order of userFields
            // decides whether the second label and comment appear.
            val mutedFieldsFunction: (String) -> Field? = {
                if (mutedFields.add(it)) {
                    formFeatureState.fields.find { f -> f.name == it }
                } else {
                    null
                }
            }

            // A "currencyRate" field never reaches the type switch below. It shows its title
            // followed by the bold value from fetchOrigin, and it is dropped when the value is
            // null.
            if (field.name == "currencyRate") {
                val rate = field.value?.let {
                    val origin = DecimalSeparatorNormalizer().fetchOrigin(it)
                    "${field.title} <b>$origin</b>"
                }
                return@mapNotNull if (rate != null) {
                    DescriptionRow(
                        id = field.name,
                        content = DescriptionRow.DescriptionData(
                            description = rate,
                            style = DescriptionRow.TextStyle.MIDDLE
                        )
                    )
                } else {
                    return@mapNotNull null
                }
            }

            when (field.type) {
                Field.Type.PRODUCT -> {
                    val products = field.productItems.mapNotNull {
                        val isMultiProduct = field.productItems.size > 1
                        it.toProductModel(
                            productsDetails = formFeatureState.productsDetails,
                            multipleProducts = isMultiProduct,
                            dividerVisibility = null,
                            fundsFormatter = productFundsFormatter,
                            currencyRate = currencyRate
                        )
                    }
                    // This is -1 when no product item matches the field value.
                    val selectedPosition =
                        field.productItems.indexOfFirst { it.value == field.value }

                    ProductsRow(
                        id = field.name,
                        content = ProductsRow.ProductsData(
                            products = products,
                            selectedPosition = selectedPosition,
                            selectTitle = field.productLabel,
                            color = formTheme.colorPrimary,
                            errorHint = formFeatureState.getVisibleErrorHint(field.name)
                        )
                    )
                }

                Field.Type.EXTERNAL_CARD -> {
                    // A non-empty pendingInfo takes precedence over the field value. Otherwise
                    // field.value is used only when it is not one of the product item values,
                    // since a saved card value is not card data to fill in. If neither applies,
                    // the value is "".
                    val value = pendingInfo
                        .takeIf { it.isNotEmpty() }
                        ?: field.value.takeIf { it != null && !field.productItems.map { i -> i.value }.toSet().contains(it) }
                            .orEmpty()

                    // The value is split on "##" into number, date and cvv. "A##B##C" gives "A",
                    // "B" and "C". Missing parts become "".
                    val infoExternalCard = value.split("##")
                    val infoRow = ExternalCardRowItem(
                        id = value,
                        content = ExternalCardRowItem.ExternalCardData(
                            title = field.title.orEmpty(),
                            number = infoExternalCard.getOrNull(0).orEmpty(),
                            date = infoExternalCard.getOrNull(1).orEmpty(),
                            cvv = infoExternalCard.getOrNull(2).orEmpty(),
                        )
                    )

                    // The new-card row comes first only when field.isNewAvailable is true,
                    // followed by one row per converted product item.
                    val mainItem = listOfNotNull(infoRow.takeIf { field.isNewAvailable }) +
                        field.productItems.mapNotNull {
                            it.toExternalCardModel(
                                isMultiple = field.productItems.size > 1,
                                externalCardDetails = cardDetailsState.externalCardDetails
                            )
                        }
                    // With no field value, the first row is selected. An unmatched key selects the
                    // last row. If mainItem is empty, size - 1 gives -1.
                    val selectedKey = field.value ?: mainItem.firstOrNull()?.id
                    val selected = mainItem.indexOfFirst { it.id == selectedKey }
                    val selectedPosition = if (selected == -1) mainItem.size - 1 else selected

                    ProductsRow(
                        id = field.name,
                        content = ProductsRow.ProductsData(
                            products = mainItem,
                            selectedPosition = selectedPosition,
                            selectTitle = field.productLabel,
                            color = formTheme.colorPrimary,
                            errorHint = formFeatureState.getVisibleErrorHint(field.name)
                        )
                    )
                }

                Field.Type.PRODUCT_SIMPLE -> {
                    val productName = field.findProductItem()
                        ?.let { formFeatureState.getProductDetails(it) }
                        ?.name
                    DataItem(
                        id = field.name,
                        content = DataItem.ItemData(
                            label = field.title.orEmpty(),
                            value = productName.orEmpty(),
                            isMultiline = false,
                            tooltip = tooltipTextOnList(field),
                            error = formFeatureState.getVisibleErrorHint(field.name),
                            logoUrl = FieldFormatter.resolveIconUrl(field),
                            editable = field.editable,
                            systemLogoUrl = null
                        )
                    )
                }

                Field.Type.SUM -> {
                    // A SUM field named "commission" gets no row of its own. Its value only feeds
                    // the comment of another SUM row.
                    if (field.name == "commission") return@mapNotNull null

                    val detailsValue = field.value

                    // This is true when the SUM field's own value parses to a number other than
                    // BigDecimal.ZERO. It decides between a commission comment and the "unknown"
                    // text.
                    val isCommission = detailsValue?.toBigDecimalOrNull().let {
                        (it != null && it != BigDecimal.ZERO)
                    }

                    // Claims "amountDestination" before "commission". A later user field with
                    // either name is then skipped at the dedup check above.
                    val fieldTwo = mutedFieldsFunction("amountDestination")
                    val fieldThree = mutedFieldsFunction("commission")
                    InfoRow(
                        id = field.name,
                        content = InfoRow.InfoRowData(
                            value = fieldFormatter.formatValue(field, field.value),
                            secondLabel = fieldTwo?.let { fText ->
                                InfoRow.InfoRowData.SecondLabel(
                                    title = fText.name,
                                    value = fText
                                        .takeIf { newField -> newField.type == Field.Type.SUM && fieldFormatter.suffix != null }
                                        ?.let { FieldFormatter.formatAmountWithCurrency(it.value, fieldFormatter.suffix!!) }
                                )
                            },
                            error = formFeatureState.getVisibleErrorHint(field.name),
                            comment = fieldThree?.let { fText ->
                                when {
                                    // When the commission field has a value or a commission is
                                    // implied, an empty value gives "". A value that is
                                    // numerically zero (compareTo, so "0.00" counts) gives the
                                    // "free" text. Any other value gives "<title> <formatted
                                    // amount> <currency>", with a default title when fText.title
                                    // is null.
                                    !fText.value.isNullOrEmpty() || isCommission -> {
                                        when {
                                            fText.value == null || fText.value?.isEmpty() == true -> {
                                                ""
                                            }

                                            fText.value?.toBigDecimalOrNull()
                                                ?.compareTo(BigDecimal.ZERO) == 0 -> {
                                                stringResourcesFacade.resolveString(R.string.form_review_commission_free)
                                            }

                                            else -> {
                                                "${
                                                    fText.title
                                                        ?: resources.getString(R.string.form_commission_title)
                                                } ${
                                                    spacedMoneyFormatter.format(fText.value)
                                                } ${formFeatureState.currency.value}"
                                            }
                                        }
                                    }

                                    else -> {
                                        // Used when the commission field has no value and the SUM
                                        // value is null, unparseable or zero. When "commission"
                                        // was already claimed and fText is null, the comment falls
                                        // back to "".
                                        stringResourcesFacade.resolveString(R.string.form_review_commission_unknown)
                                    }
                                }
                            } ?: "",
                            editable = field.editable
                        )
                    )
                }

                Field.Type.SUM_SIMPLE -> {
                    val amount = field.value?.toBigDecimalOrNull()
                    // The placeholder replaces the formatted value only when the parsed amount is
                    // null or equals BigDecimal.ZERO and a placeholder exists.
                    val isEmptyAmount = amount == null || amount == BigDecimal.ZERO
                    val placeholder = if (field.placeholder != null && isEmptyAmount) {
                        field.placeholder
                    } else {
                        fieldFormatter.formatValue(field, field.value)
                    }
                    DataItem(
                        id = field.name,
                        content = DataItem.ItemData(
                            label = field.title.orEmpty(),
                            value = placeholder,
                            isMultiline = false,
                            tooltip = tooltipTextOnList(field),
                            error = formFeatureState.getVisibleErrorHint(field.name),
                            logoUrl = FieldFormatter.resolveIconUrl(field),
                            editable = field.editable,
                            systemLogoUrl = null
                        )
                    )
                }

                Field.Type.DESCRIPTION -> {
                    DescriptionRow(
                        id = field.name,
                        content = DescriptionRow.DescriptionData(
                            description = field.value.orEmpty(),
                            gravity = when (field.alignment) {
                                // Only LEFT aligns left. Any other alignment, including null, is
                                // centered.
                                Field.Alignment.LEFT -> {
                                    Gravity.LEFT
                                }

                                else -> {
                                    Gravity.CENTER_HORIZONTAL
                                }
                            }
                        )
                    )
                }

                Field.Type.CHECKBOX -> {
                    FieldItem(
                        id = field.name,
                        content = FieldItem.FieldData(
                            title = field.title,
                            label = field.hint,
                            isErrorHintGone = formFeatureState.getVisibleErrorHint(field.name).isNullOrEmpty(),
                            color = formTheme.colorPrimary,
                            isOpen = field.checkboxIsOn()
                        )
                    )
                }

                Field.Type.IMAGE -> {
                    val iconId = when (null as String?) {
                        "autopayment_icon_history" -> R.drawable.ic_form_autopayment_history_large
                        else -> null
                    }
                    // Tries a URI parsed from the field value first, then a resource URI, and
                    // finally Uri.EMPTY, so logo is never null.
                    val logo = field.value?.let { Uri.parse(it) }
                        ?: iconId?.let {
                            // Builds an android.resource URI of the form package/type/entry for a
                            // drawable id.
                            Uri.Builder().scheme("android.resource")
                                .authority(resources.getResourcePackageName(it))
                                .appendPath(resources.getResourceTypeName(it))
                                .appendPath(resources.getResourceEntryName(it))
                                .build()
                        }
                        ?: Uri.EMPTY
                    UriItem(
                        id = field.name,
                        content = UriItem.UriData(
                            logo = logo,
                            editable = field.editable
                        )
                    )
                }

                Field.Type.RADIO_ON_MAIN -> {
                    CardItem(
                        id = field.name,
                        content = CardItem.CardData(
                            label = field.title,
                            value = fieldFormatter.formatValue(field, field.value),
                            paySystem = field.valueItems.find { it.value == field.value }?.iconUrl
                                ?: "",
                            newPaySystem = R.drawable.ic_new_card_24,
                            editable = field.editable
                        )
                    )
                }

                Field.Type.TITLE -> {
                    ListItemRow(
                        id = field.name,
                        content = ListItemRow.LabelData(label = field.title ?: return@mapNotNull null)
                    )
                }

                Field.Type.SLIDER -> {
                    val sliderValueItems = field.sliderValueItems
                    val fieldValue = field.value
                    // A slider needs both a value and items. A value that is not an integer is
                    // treated as term 0. A term with no matching item drops the row.
                    if (fieldValue.isNullOrEmpty() || sliderValueItems.isNullOrEmpty()) return@mapNotNull null

                    val valueIntValue = fieldValue.toIntOrNull() ?: 0
                    val position = sliderValueItems.indexOfFirst { it.term == valueIntValue }
                    if (position < 0) return@mapNotNull null

                    val periodId = when (field.sliderTerm) {
                        Field.SliderTerm.YEAR -> R.plurals.form_review_slider_plurals_years
                        Field.SliderTerm.MONTH -> R.plurals.form_review_slider_plurals_months
                        else -> R.plurals.form_review_slider_plurals_days
                    }

                    // A centre label is shown only for an odd count above 2, so size / 2 is the
                    // exact middle. With 5 items, that is index 2.
                    val longSlider = sliderValueItems.size > 2 && sliderValueItems.size % 2 != 0

                    // This is the rate of the selected item, despite its name. The rate is hidden
                    // only when it equals BigDecimal.ZERO.
                    val maxInterestRate = sliderValueItems[position].interestRate

                    SliderRow(
                        id = field.name,
                        content = SliderRow.SliderData(
                            title = field.title.orEmpty(),
                            value = resources.getQuantityString(periodId, valueIntValue, valueIntValue),
                            description = field.hint.orEmpty(),
                            fromValue = getPeriodText(field.sliderTerm, sliderValueItems.first().term),
                            centerValue = if (longSlider) {
                                getPeriodText(
                                    field.sliderTerm,
                                    sliderValueItems[sliderValueItems.size / 2].term
                                )
                            } else null,
                            toValue = getPeriodText(field.sliderTerm, sliderValueItems.last().term),
                            max = sliderValueItems.lastIndex,
                            position = position,
                            isRateVisible = maxInterestRate != BigDecimal.ZERO,
                            rateHint = field.sliderAsyncValue.orEmpty(),
                            rate = "$maxInterestRate%",
                            color = formTheme.colorPrimary
                        ),
                    )
                }

                Field.Type.CARD -> {
                    val cardData = field.value
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { cardDetails[it.take(6)] }
                    DataItem(
                        id = field.name,
                        content = DataItem.ItemData(
                            label = field.title.orEmpty(),
                            value = fieldFormatter.formatValue(field, field.value),
                            isMultiline = false,
                            tooltip = tooltipTextOnList(field),
                            error = formFeatureState.getVisibleErrorHint(field.name),
                            logoUrl = cardData?.bankIconUrl ?: FieldFormatter.resolveIconUrl(field),
                            editable = field.editable,
                            systemLogoUrl = cardData?.paymentSystemIconURL
                        )
                    )
                }

                Field.Type.DESTINATION -> {
                    TitleTextItem(
                        id = field.name,
                        content = TitleTextItem.TitleTextData(
                            value = field.value.orEmpty(),
                            label = field.title.orEmpty(),
                            logoUrl = field.iconUrl,
                            default = serviceIconProvider.getServiceIcon(field.iconName)
                        )
                    )
                }

                Field.Type.EXCHANGE_BUTTON -> {
                    UriItem(
                        id = field.name,
                        content = UriItem.UriData(
                            logo = Uri.Builder().scheme("android.resource")
                                .authority(resources.getResourcePackageName(R.drawable.ic_form_autopayment_large))
                                .appendPath(resources.getResourceTypeName(R.drawable.ic_form_autopayment_large))
                                .appendPath(resources.getResourceEntryName(R.drawable.ic_form_autopayment_large))
                                .build(),
                            editable = field.editable
                        )
                    )
                }

                Field.Type.BANNER -> {
                    // A BANNER field without banner data produces no row.
                    field.banner?.let {
                        BannerRow(
                            id = field.name,
                            content = BannerRow.BannerData(
                                title = it.title,
                                subtitle = it.text,
                                button = it.button,
                                imageUrl = it.imageUrl,
                                style = it.style,
                                isCloseable = it.isCloseable
                            )
                        )
                    }
                }

                else -> {
                    DataItem(
                        id = field.name,
                        content = DataItem.ItemData(
                            label = field.title.orEmpty(),
                            value = fieldFormatter.formatValue(field, field.value),
                            isMultiline = field.type == Field.Type.MULTILINE,
                            tooltip = tooltipTextOnList(field),
                            error = formFeatureState.getVisibleErrorHint(field.name),
                            logoUrl = FieldFormatter.resolveIconUrl(field),
                            editable = field.editable,
                            systemLogoUrl = null
                        )
                    )
                }
            }
        }.filterNotNull())

        formFeatureState.attachment?.let {
            val itemAttachList = mutableListOf<ListItem>()
            // The attachment header is added only when a title or a hint is present.
            if (listOfNotNull(it.title, it.hint).isNotEmpty()) {
                itemAttachList.add(
                    DataRow(
                        id = -2,
                        content = DataRow.DataContent(
                            title = it.title,
                            description = it.hint,
                            error = formFeatureState.attachmentsError
                        )
                    )
                )
            }
            val attachmentsStatus = formFeatureState.attachmentsStatus
            itemAttachList.addAll(
                attachmentsStatus.map { attachmentsComplexFields ->
                    val title = it.types.find { type ->
                        type.key == attachmentsComplexFields.key
                    }?.title.orEmpty()

                    FileRow(
                        id = attachmentsComplexFields.id,
                        content = FileRow.FileContent(
                            title = title,
                            fileName = attachmentsComplexFields.file,
                            status = attachmentsComplexFields.status
                        )
                    )
                }
            )

            val attachmentStatusKey = attachmentsStatus.map { attachments ->
                attachments.key
            }

            // The add button stays while at least one attachment type has no status entry yet. Its
            // id -3 is what UiEventTransformer maps to Clear.
            if (it.types.any { type -> type.key !in attachmentStatusKey }) {
                itemAttachList.add(
                    ButtonItem(
                        id = -3,
                        content = ButtonItem.ButtonData(
                            button = it.button
                        )
                    )
                )
            }

            items.addAll(itemAttachList)
        }
        return ItemsHolder(items)
    }

    private fun tooltipTextOnList(field: Field): String? {
        // The tooltip text is returned only for tooltips marked onList. Otherwise it is null.
        return field.tooltip?.takeUnless { !it.onList }?.text
    }

    private fun getPeriodText(term: Field.SliderTerm?, value: Int): String {
        val id = when (term) {
            Field.SliderTerm.YEAR -> R.plurals.form_review_slider_plurals_years
            else -> R.plurals.form_review_slider_plurals_months_short
        }
        // Terms other than years and months are given in days and shown as months
        val termMultiplier = if (term == Field.SliderTerm.YEAR || term == Field.SliderTerm.MONTH) {
            1
        } else {
            30
        }
        // Integer division, so 90 days gives 3 and 45 days gives 1. Years and months pass through
        // unchanged.
        val valueString = value / termMultiplier
        return resources.getQuantityString(id, valueString, valueString)
    }
}
