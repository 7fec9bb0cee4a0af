/*
 * Turns the form feature's state and the card details state into the flat list of rows the form
 * list displays. buildItems adds rows in a fixed order: an optional subtitle header, an optional
 * request type chooser, one row per user field chosen by the field's type, and then the attachment
 * block. Rows for the same field name are emitted at most once, and a SUM row can take in its
 * companion amount and commission fields. pendingInfo is written by UiEventTransformer when a new
 * card is filled in and is read back here when the external card row is rebuilt.
 */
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
import com.garbetix.form.view.CardDetailsProvider
import java.io.File
import java.math.BigDecimal

class FormMainListBinder(
    view: FormMainListFragment,
    val effectConsumer: FormMainEffectConsumer?,
    val formFeature: FormFeature,
    val cardDetailsFeature: CardDetailsFeature,
    private val resources: Resources,
    private val stringResourcesFacade: StringResolver,
    private val serviceIconProvider: ServiceIconProvider,
    private val formTheme: FormTheme,
    private val productFundsFormatter: MoneySpanFormatter,
    private val spacedMoneyFormatter: SpacedMoneyFormatter,
    private val currencyRate: BigDecimal?,
    private val requestResourcesProvider: RequestResourcesProvider
) {

    /**
     * Connections bound through this binder are active only while the fragment is between onResume
     * and onPause.
     */
    val viewBinder: Binder = Binder(ResumePauseBinderLifecycle(view.lifecycle))
    /**
     * Connections bound through this binder stay active from the fragment's onCreate until its
     * onDestroy.
     */
    val createDestroyBinder: Binder = Binder(CreateDestroyBinderLifecycle(view.lifecycle))

    // Last card data entered for a new external card, joined with "##"
    var pendingInfo: String = ""

    /**
     * Rebuilds the whole list from scratch on every call, so the result depends only on the two
     * states and on pendingInfo. Rows with fixed ids -1 (subtitle), -2 (attachment header) and -3
     * (attachment button) sit alongside rows keyed by field name.
     */
    fun buildItems(
        formFeatureState: FormFeature.State,
        cardDetailsState: CardDetailsFeature.State
    ): ItemsHolder {
        // A new formatter is created on every call, so it always uses the current symbols; a
        // missing source symbol is passed as an empty string.
        val fieldFormatter = FieldFormatter(
            formFeatureState.symbol.orEmpty(),
            formFeatureState.destinationSymbol,
            false
        )
        // Card details are keyed by a prefix of the card value; the CARD branch looks them up by
        // the first six characters.
        val cardDetails = cardDetailsState.cardDetails

        val items = mutableListOf<ListItem>()
        // The subtitle header, if present, is always the first row.
        formFeatureState.subTitle?.let {
            items.add(
                ListItemRow(
                    id = -1,
                    viewType = 0,
                    header = ListItemRow.LabelData(label = it)
                )
            )
        }
        // The request type chooser appears only when there are types to choose from and at least
        // one user field to show. The entry equal to the current requestType is marked as
        // selected.
        if (formFeatureState.availableTypes.isNotEmpty() &&
            formFeatureState.userFields.value.isNotEmpty()
        ) {
            items.add(
                RequestTypesRow(
                    0,
                    RequestTypesRow.Data(
                        ArrayList(formFeatureState.availableTypes.map { availableType ->
                            RequestTypesRow.Data.Item(
                                label = requestResourcesProvider.getLabelForRequestsTypeItem(
                                    availableType
                                ),
                                icon = requestResourcesProvider.getIconForRequestsTypeItem(
                                    availableType
                                ),
                                iconColor = formTheme.colorPrimary,
                                selected = availableType == formFeatureState.requestType,
                            )
                        })
                    )
                )
            )
        }
        // Holds every field name that already has a row or has been taken in by another row.
        // Because of this, the order of userFields decides which row a companion field ends up in.
        val mutedFields = mutableSetOf<String>()
        // If a field name was already added to mutedFields, whether as a duplicate or as a
        // companion taken in earlier, the field produces no row.
        items.addAll(formFeatureState.userFields.value.mapNotNull { field ->
            if (!mutedFields.add(field.name)) return@mapNotNull null

            // Claims a companion field by name and looks it up in the full fields list rather than
            // in userFields. Only the first claim returns the field; later claims return null. The
            // name stays claimed even when no field with that name is found, so a later user field
            // with that name is skipped.
            val mutedFieldsFunction: (String) -> Field? = {
                if (mutedFields.add(it)) {
                    formFeatureState.fields.find { f -> f.name == it }
                } else {
                    null
                }
            }

            // The currencyRate field is matched by name before the type switch. It is always shown
            // as a description whose text is the title followed by the value in bold.
            if (field.name == "currencyRate") {
                val rate = field.value?.let {
                    val origin = DecimalSeparatorNormalizer().fetchOrigin(it)
                    "${field.title} <b>$origin</b>"
                }
                // A currencyRate field with a null value produces no row.
                return@mapNotNull if (rate != null) {
                    DescriptionRow(
                        id = field.name,
                        viewType = 0,
                        content = DescriptionRow.Data(
                            label = rate,
                            textStyle = DescriptionRow.TextStyle.MIDDLE
                        )
                    )
                } else {
                    return@mapNotNull null
                }
            }

            when (field.type) {
                Field.Type.PRODUCT -> {
                    // Items that cannot be converted are dropped, and each kept model is paired
                    // with its source item so that selection can be matched on the source value.
                    // The product button is shown only when the field has more than one source
                    // item, counted before any items are dropped.
                    val convertedProducts = field.productItems.mapNotNull { item ->
                        val isMultiProduct = field.productItems.size > 1
                        item.toProductModel(
                            productDetails = formFeatureState.productsDetails,
                            showProductButton = isMultiProduct,
                            detailsTargetPlaceIfsuccess = null,
                            productFundsFormatter = productFundsFormatter,
                            decimal = currencyRate
                        )?.let { item to it }
                    }
                    val products = convertedProducts.map { it.second }
                    // This is -1 when no converted product item matches the field value.
                    val selectedPosition =
                        convertedProducts.indexOfFirst { it.first.value == field.value }

                    // contentHash comes from the converted models, so the row counts as changed
                    // whenever any product model changes.
                    ProductsRow(
                        rowId = field.name,
                        contentHash = products.hashCode(),
                        data = ProductsRow.Data(
                            products = products,
                            selected = selectedPosition,
                            productLabel = field.productLabel,
                            indicatorColor = formTheme.colorPrimary,
                            error = formFeatureState.getVisibleErrorHint(field.name)
                        )
                    )
                }

                // Prefers the card data typed into the new-card input (pendingInfo). Otherwise it
                // uses the field value, but only when that value is not one of the saved cards'
                // values. For example, if pendingInfo is empty and the field value equals a saved
                // card's value, the new-card input is rendered empty.
                Field.Type.EXTERNAL_CARD -> {
                    val value = pendingInfo
                        .takeIf { it.isNotEmpty() }
                        ?: field.value.takeIf { it != null && !field.productItems.map { i -> i.value }.toSet().contains(it) }
                            .orEmpty()

                    // Splits the joined string back into its parts: "a##b##c" gives number a, date
                    // b and cvv c. An empty string gives one empty part, so all three inputs are
                    // empty. The row id is the joined string itself.
                    val infoExternalCard = value.split("##")
                    val infoRow = ExternalCardRowItem(
                        itemId = value,
                        rowType = 0,
                        data = ExternalCardRowItem.ExternalCardData(
                            numberHint = field.title.orEmpty(),
                            number = infoExternalCard.getOrNull(0).orEmpty(),
                            date = infoExternalCard.getOrNull(1).orEmpty(),
                            cvv = infoExternalCard.getOrNull(2).orEmpty(),
                        )
                    )

                    // The new-card input row comes first, and only when the field allows adding a
                    // new card; the saved cards follow in their original order.
                    val mainItem: List<ListItem> = listOfNotNull(infoRow.takeIf { field.isNewAvailable }) +
                        field.productItems.mapNotNull {
                            it.toExternalCardModel(
                                showProductButton = field.productItems.size > 1,
                                externalCardDetails = cardDetailsState.externalCardDetails.filterIsInstance<CardDetailsProvider.ExternalCardDetails>()
                            )
                        }
                    // Without a field value, the first row is taken as selected. If the key
                    // matches no row id, the last row is selected; for an empty list that makes
                    // the position -1.
                    val selectedKey = field.value ?: mainItem.firstOrNull()?.id
                    val selected = mainItem.indexOfFirst { it.id == selectedKey }
                    val selectedPosition = if (selected == -1) mainItem.size - 1 else selected

                    ProductsRow(
                        rowId = field.name,
                        contentHash = mainItem.hashCode(),
                        data = ProductsRow.Data(
                            products = mainItem,
                            selected = selectedPosition,
                            productLabel = field.productLabel,
                            indicatorColor = formTheme.colorPrimary,
                            error = formFeatureState.getVisibleErrorHint(field.name)
                        )
                    )
                }

                Field.Type.PRODUCT_SIMPLE -> {
                    // The product item is matched against productsDetails by id and by a
                    // case-insensitive type; if there is no match, the row text is empty.
                    val productName = field.findProductItem()
                        ?.let { item -> formFeatureState.productsDetails.firstOrNull { it.id == item.id && it.type.equals(item.type, true) } }
                        ?.name
                    DataItem(
                        id = field.name,
                        viewType = 0,
                        data = DataItem.Data(
                            title = field.title.orEmpty(),
                            text = productName.orEmpty(),
                            multiline = false,
                            tooltip = tooltipTextOnList(field),
                            error = formFeatureState.getVisibleErrorHint(field.name),
                            iconUrl = FieldFormatter.resolveIconUrl(field),
                            clickable = field.editable,
                            paymentSystemIconUrl = null
                        )
                    )
                }

                Field.Type.SUM -> {
                    // The commission field never gets a row of its own. It can only appear as the
                    // description of a SUM row that claims it before it is reached in userFields.
                    if (field.name == "commission") return@mapNotNull null

                    val detailsValue = field.value

                    // True when this SUM field's own value parses to a number that is not equal to
                    // BigDecimal.ZERO. This value decides between the "unknown" text and the
                    // commission text.
                    val isCommission = detailsValue?.toBigDecimalOrNull().let {
                        (it != null && it != BigDecimal.ZERO)
                    }

                    // These calls claim the companion fields at this point, so later user fields
                    // with these names are skipped. If either name was already emitted, the lookup
                    // returns null.
                    val fieldTwo = mutedFieldsFunction("amountDestination")
                    val fieldThree = mutedFieldsFunction("commission")
                    // The second label is created whenever the companion amount exists. It has
                    // text only when the companion is a SUM field and a destination symbol is set;
                    // otherwise the text is null.
                    InfoRow(
                        id = field.name,
                        viewType = 0,
                        data = InfoRow.Data(
                            label = fieldFormatter.formatValue(field, field.value),
                            secondLabel = fieldTwo?.let { fText ->
                                InfoRow.Data.SecondLabel(
                                    name = fText.name,
                                    text = fText
                                        .takeIf { newField -> newField.type == Field.Type.SUM && formFeatureState.destinationSymbol != null }
                                        ?.let { FieldFormatter.formatAmountWithCurrency(it.value, formFeatureState.destinationSymbol!!) }
                                )
                            },
                            error = formFeatureState.getVisibleErrorHint(field.name),
                            description = fieldThree?.let { fText ->
                                when {
                                    // The commission is described when the commission field has a
                                    // value, or when this sum itself is a nonzero number. With
                                    // neither, the text says the commission is unknown. With no
                                    // commission field at all, the description is empty.
                                    !fText.value.isNullOrEmpty() || isCommission -> {
                                        when {
                                            // This is reached only through isCommission, that is,
                                            // when the sum is nonzero but the commission value is
                                            // still empty; the description is then blank.
                                            fText.value == null || fText.value?.isEmpty() == true -> {
                                                ""
                                            }

                                            // compareTo ignores scale, so "0", "0.0" and "0.00"
                                            // all count as zero here and show the "commission
                                            // free" text.
                                            fText.value?.toBigDecimalOrNull()
                                                ?.compareTo(BigDecimal.ZERO) == 0 -> {
                                                // Any other value shows title, formatted amount and
                                                // symbol. For example, value "15" with no title and
                                                // symbol "$" gives the resource title, then
                                                // spacedMoneyFormatter's output for "15", then "$".
                                                stringResourcesFacade.resolveString(R.string.form_review_commission_free)
                                            }

                                            else -> {
                                                "${
                                                    fText.title
                                                        ?: resources.getString(R.string.form_commission_title)
                                                } ${
                                                    spacedMoneyFormatter.fetch(fText.value.orEmpty())
                                                } ${formFeatureState.symbol.orEmpty()}"
                                            }
                                        }
                                    }

                                    else -> {
                                        stringResourcesFacade.resolveString(R.string.form_review_commission_unknown)
                                    }
                                }
                            } ?: "",
                            clickable = field.editable
                        )
                    )
                }

                Field.Type.SUM_SIMPLE -> {
                    // The placeholder replaces the formatted value when the amount is missing,
                    // cannot be parsed, or equals BigDecimal.ZERO, but only if the field has a
                    // placeholder.
                    val amount = field.value?.toBigDecimalOrNull()
                    val isEmptyAmount = amount == null || amount == BigDecimal.ZERO
                    val placeholder = if (field.placeholder != null && isEmptyAmount) {
                        field.placeholder
                    } else {
                        fieldFormatter.formatValue(field, field.value)
                    }
                    DataItem(
                        id = field.name,
                        viewType = 0,
                        data = DataItem.Data(
                            title = field.title.orEmpty(),
                            text = placeholder,
                            multiline = false,
                            tooltip = tooltipTextOnList(field),
                            error = formFeatureState.getVisibleErrorHint(field.name),
                            iconUrl = FieldFormatter.resolveIconUrl(field),
                            clickable = field.editable,
                            paymentSystemIconUrl = null
                        )
                    )
                }

                Field.Type.DESCRIPTION -> {
                    DescriptionRow(
                        id = field.name,
                        viewType = 0,
                        content = DescriptionRow.Data(
                            label = field.value.orEmpty(),
                            gravity = when (field.alignment) {
                                // Only LEFT aligns the text left; every other alignment, including
                                // none, centers it.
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
                    // The checkbox is marked invalid whenever the feature has a visible error hint
                    // for this field.
                    FieldItem(
                        id = field.name,
                        type = 0,
                        data = FieldItem.Data(
                            title = field.title,
                            hint = field.hint,
                            isValid = formFeatureState.getVisibleErrorHint(field.name).isNullOrEmpty(),
                            checked = field.checkboxIsOn(),
                            color = formTheme.colorPrimary
                        )
                    )
                }

                Field.Type.IMAGE -> {
                    val iconId = when (null as String?) {
                        "autopayment_icon_history" -> R.drawable.ic_form_autopayment_history_large
                        else -> null
                    }
                    // The field value, parsed as a URI, is used first, then an android.resource
                    // URI built from the package, type and entry name of iconId, then Uri.EMPTY.
                    val logo = field.value?.let { Uri.parse(it) }
                        ?: iconId?.let {
                            Uri.Builder().scheme("android.resource")
                                .authority(resources.getResourcePackageName(it))
                                .appendPath(resources.getResourceTypeName(it))
                                .appendPath(resources.getResourceEntryName(it))
                                .build()
                        }
                        ?: Uri.EMPTY
                    UriItem(
                        identifier = field.name,
                        viewType = 0,
                        data = UriItem.Data(
                            uri = logo,
                            clickable = field.editable
                        )
                    )
                }

                Field.Type.RADIO_ON_MAIN -> {
                    // The icon comes from the value item whose value equals the current field
                    // value; when there is none, an empty URL is passed together with the default
                    // card drawable.
                    CardItem(
                        identifier = field.name,
                        viewType = 0,
                        data = CardItem.Data(
                            title = field.title,
                            label = fieldFormatter.formatValue(field, field.value),
                            iconUrl = field.valueItems.find { it.value == field.value }?.iconUrl
                                ?: "",
                            defaultIconId = R.drawable.ic_new_card_24,
                            clickable = field.editable
                        )
                    )
                }

                Field.Type.TITLE -> {
                    ListItemRow(
                        id = field.name,
                        viewType = 0,
                        header = ListItemRow.LabelData(label = field.title ?: return@mapNotNull null)
                    )
                }

                Field.Type.SLIDER -> {
                    val sliderValueItems = field.sliderValueItems
                    val fieldValue = field.value
                    // A slider needs both a value and at least one item, or it is not shown.
                    if (fieldValue.isNullOrEmpty() || sliderValueItems.isNullOrEmpty()) return@mapNotNull null

                    // A value that is not numeric is treated as term 0, so the row is shown only
                    // if some item has term 0.
                    val valueIntValue = fieldValue.toIntOrNull() ?: 0
                    val position = sliderValueItems.indexOfFirst { it.term == valueIntValue }
                    // The value must equal one of the item terms exactly; otherwise no row is
                    // produced.
                    if (position < 0) return@mapNotNull null

                    // The current term is printed in its own unit, days included. The min, middle
                    // and max labels go through getPeriodText, which shows days as months.
                    val periodId = when (field.sliderTerm) {
                        Field.SliderTerm.YEAR -> R.plurals.form_review_slider_plurals_years
                        Field.SliderTerm.MONTH -> R.plurals.form_review_slider_plurals_months
                        else -> R.plurals.form_review_slider_plurals_days
                    }

                    // A middle label is shown only for an odd count greater than 2. For example, 5
                    // items put the middle label on index 2 (5 / 2), while 4 items show no middle
                    // label.
                    val longSlider = sliderValueItems.size > 2 && sliderValueItems.size % 2 != 0

                    // The rate shown belongs to the selected term, not to the largest term. The
                    // percent label is hidden when the rate equals BigDecimal.ZERO.
                    val maxInterestRate = sliderValueItems[position].interestRate

                    SliderRow(
                        itemId = field.name,
                        rowType = 0,
                        data = SliderRow.SliderData(
                            title = field.title.orEmpty(),
                            term = resources.getQuantityString(periodId, valueIntValue, valueIntValue),
                            hint = field.hint.orEmpty(),
                            min = getPeriodText(field.sliderTerm, sliderValueItems.first().term),
                            middle = if (longSlider) {
                                getPeriodText(
                                    field.sliderTerm,
                                    sliderValueItems[sliderValueItems.size / 2].term
                                )
                            } else null,
                            max = getPeriodText(field.sliderTerm, sliderValueItems.last().term),
                            seekBarMax = sliderValueItems.lastIndex,
                            progress = position,
                            showPercent = maxInterestRate != BigDecimal.ZERO,
                            currentPercent = "$maxInterestRate%",
                            asyncValue = field.sliderAsyncValue.orEmpty(),
                            color = formTheme.colorPrimary
                        ),
                    )
                }

                Field.Type.CARD -> {
                    // An empty or null value skips the lookup. Otherwise the first six characters
                    // of the value are the key into cardDetails, and a miss falls back to the
                    // field's icon with no payment system icon.
                    val cardData = field.value
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { cardDetails[it.take(6)] }
                    DataItem(
                        id = field.name,
                        viewType = 0,
                        data = DataItem.Data(
                            title = field.title.orEmpty(),
                            text = fieldFormatter.formatValue(field, field.value),
                            multiline = false,
                            tooltip = tooltipTextOnList(field),
                            error = formFeatureState.getVisibleErrorHint(field.name),
                            iconUrl = cardData?.bankIconUrl ?: FieldFormatter.resolveIconUrl(field),
                            clickable = field.editable,
                            paymentSystemIconUrl = cardData?.paymentSystemIconURL
                        )
                    )
                }

                Field.Type.DESTINATION -> {
                    // Both an icon URL and a local icon resource are passed; the resource is
                    // looked up from the field's icon name.
                    TitleTextItem(
                        identifier = field.name,
                        viewType = 0,
                        data = TitleTextItem.Data(
                            title = field.title.orEmpty(),
                            text = field.value.orEmpty(),
                            iconUrl = field.iconUrl,
                            iconResId = serviceIconProvider.getServiceIcon(field.iconName)
                        )
                    )
                }

                Field.Type.EXCHANGE_BUTTON -> {
                    // The row always shows the same bundled drawable, given as an android.resource
                    // URI made of its package, type and entry name.
                    UriItem(
                        identifier = field.name,
                        viewType = 0,
                        data = UriItem.Data(
                            uri = Uri.Builder().scheme("android.resource")
                                .authority(resources.getResourcePackageName(R.drawable.ic_form_autopayment_large))
                                .appendPath(resources.getResourceTypeName(R.drawable.ic_form_autopayment_large))
                                .appendPath(resources.getResourceEntryName(R.drawable.ic_form_autopayment_large))
                                .build(),
                            clickable = field.editable
                        )
                    )
                }

                Field.Type.BANNER -> {
                    // A banner field without banner data produces no row.
                    field.banner?.let {
                        BannerRow(
                            bannerId = field.name,
                            viewType = 0,
                            data = BannerRow.Data(
                                title = it.title,
                                text = it.text,
                                button = it.button,
                                imageUrl = it.imageUrl,
                                style = it.style,
                                isCloseable = it.isCloseable
                            )
                        )
                    }
                }

                else -> {
                    // Every other type becomes a plain data row, and only MULTILINE fields are
                    // marked multiline.
                    DataItem(
                        id = field.name,
                        viewType = 0,
                        data = DataItem.Data(
                            title = field.title.orEmpty(),
                            text = fieldFormatter.formatValue(field, field.value),
                            multiline = field.type == Field.Type.MULTILINE,
                            tooltip = tooltipTextOnList(field),
                            error = formFeatureState.getVisibleErrorHint(field.name),
                            iconUrl = FieldFormatter.resolveIconUrl(field),
                            clickable = field.editable,
                            paymentSystemIconUrl = null
                        )
                    )
                }
            }
        }.filterNotNull())

        // The attachment block is added after all field rows and only when the state has an
        // attachment section.
        formFeatureState.attachment?.let {
            val itemAttachList = mutableListOf<ListItem>()
            // The header row with id -2 is added only when a title or a hint exists.
            if (listOfNotNull(it.title, it.hint).isNotEmpty()) {
                itemAttachList.add(
                    DataRow(
                        rowId = -2,
                        viewType = 0,
                        content = DataRow.Data(
                            label = it.title,
                            hint = it.hint,
                            // The feature keeps no attachment error of its own.
                            error = null
                        )
                    )
                )
            }
            // One file row is added per attachment in the state. Its title comes from the
            // attachment type whose key matches; an unknown type gives an empty title.
            val attachmentsStatus = formFeatureState.attachments
            itemAttachList.addAll(
                attachmentsStatus.map { attachmentsComplexFields ->
                    val title = it.types.find { type ->
                        type.key == attachmentsComplexFields.type
                    }?.title.orEmpty()

                    FileRow(
                        rowId = attachmentsComplexFields.docId,
                        viewType = 0,
                        content = FileRow.Data(
                            text = title,
                            file = File(attachmentsComplexFields.fileName),
                            // Only uploaded files are kept in the state.
                            status = true
                        )
                    )
                }
            )

            val attachmentStatusKey = attachmentsStatus.map { attachments ->
                attachments.type
            }

            // The add button with id -3 stays visible while at least one attachment type has no
            // file yet. For example, with types A and B and only an A file, the button is shown.
            // UiEventTransformer turns a click on id -3 into Wish.Clear.
            if (it.types.any { type -> type.key !in attachmentStatusKey }) {
                itemAttachList.add(
                    ButtonItem(
                        identifier = -3,
                        viewType = 0,
                        data = ButtonItem.Data(
                            label = it.button
                        )
                    )
                )
            }

            items.addAll(itemAttachList)
        }
        // The items are copied into a new ArrayList for the holder.
        return ItemsHolder(ArrayList(items))
    }

    /**
     * Returns the tooltip text only when the tooltip is marked to show on the list; otherwise it
     * returns null.
     */
    private fun tooltipTextOnList(field: Field): String? {
        return field.tooltip?.takeUnless { !it.onList }?.text
    }

    /**
     * Only YEAR uses the years plural; every other term, days included, uses the short months
     * plural.
     */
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
        // Integer division truncates; for example, a 45-day term becomes 45 / 30 = 1 month, and a
        // 2-year term stays 2.
        val valueString = value / termMultiplier
        return resources.getQuantityString(id, valueString, valueString)
    }
}
