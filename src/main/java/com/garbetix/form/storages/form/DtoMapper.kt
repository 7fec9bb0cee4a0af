/*
 * Converts the nullable DTOs of a form payload into the domain model and fills absent values with
 * defaults. FormDto.toModel is the entry point: it passes the form-level noBalanceSumValidation
 * flag into FieldDto.toModel for each field, and that mapper delegates to the smaller mappers for
 * banners, tooltips, change actions, date settings, sliders and the rest. Some mappers return null
 * so callers can drop an incomplete entry. Others throw on malformed input through valueOf,
 * BigDecimal, LocalDate.parse or requireNotNull, which aborts the whole form mapping. Each mapped
 * field is passed to validateRegex before it is returned.
 */
package com.garbetix.form.storages.form

import com.garbetix.form.core.capitalization.Autocapitalization
import com.garbetix.form.model.Action
import com.garbetix.form.model.Attachment
import com.garbetix.form.model.Button
import com.garbetix.form.model.Field
import com.garbetix.form.model.Form
import com.garbetix.form.model.Identifiers
import com.garbetix.form.model.Otp
import com.garbetix.form.model.Redirect
import com.garbetix.form.model.ResultState
import com.garbetix.form.validateRegex
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Missing flags become false and missing field-name lists become empty. timeRefreshValue is passed
 * through unchanged, including null.
 */
internal fun FormDto.ActionDto.toModel() = Action(
    type = type,
    async = async ?: false,
    instant = instant ?: false,
    timeToRefresh = timeRefreshValue,
    affected = affectedFields ?: listOf(),
    optional = optionalFields ?: listOf(),
    reacted = reactedFields ?: listOf(),
    required = requiredFields ?: listOf(),
)

/**
 * An unknown or missing downloadType falls back to DEFAULT, because runCatching turns the valueOf
 * failure into null. count defaults to 1 and the key comes from name.
 */
internal fun AttachmentDto.TypeDto.toModel(): Attachment.Type =
    Attachment.Type(
        title = title ?: "",
        key = name ?: "",
        required = required ?: false,
        extensions = extensions.orEmpty().map {
            // requireNotNull throws when an extension lacks a size limit or a value. This fails
            // the whole attachment instead of skipping that one extension.
            Attachment.Type.Extension(requireNotNull(it.maxSizeLimit).toLong(), requireNotNull(it.value))
        },
        count = quantity ?: 1,
        source = downloadType
            ?.let { runCatching { Attachment.Type.Source.valueOf(it) }.getOrNull() }
            ?: Attachment.Type.Source.DEFAULT
    )

/**
 * title and hint stay nullable, while the button label and the types header become empty strings
 * when absent.
 */
internal fun AttachmentDto.toModel(): Attachment =
    Attachment(
        title = title,
        hint = hint,
        button = buttonLabel ?: "",
        typesTitle = header ?: "",
        types = types.orEmpty().map { it.toModel() }
    )

/**
 * Returns null if either the label or the redirect URL is missing. The elvis return leaves the
 * function before the constructor runs, so FormDto.toModel ends up with no secondButton.
 */
internal fun FormDto.ButtonDto.toModel(): Button? {
    return Button(
        label = label ?: return null,
        redirectUrl = redirectUrl ?: return null
    )
}

/**
 * The when is exhaustive over the DTO enum, so a new DTO constant will not compile until it is
 * mapped here.
 */
internal fun FormDto.FieldDto.AlignmentDto.toModel(): Field.Alignment = when (this) {
    FormDto.FieldDto.AlignmentDto.CENTER -> Field.Alignment.CENTER
    FormDto.FieldDto.AlignmentDto.LEFT -> Field.Alignment.LEFT
}

/**
 * If amount or limit is not a valid number, the BigDecimal constructor throws. limit stays null
 * when absent.
 */
internal fun FormDto.FieldDto.BalanceInfoDto.toModel(): Field.BalanceInfo =
    Field.BalanceInfo(
        info = info,
        amount = BigDecimal(amount),
        balanceError = balanceError,
        limit = limit?.let { BigDecimal(it) },
        limitError = limitError,
    )

/**
 * The style is uppercased before valueOf, so lower-case names still match. An unknown or missing
 * style gives BLACK. Both hideAfterClick and isCloseable default to true.
 */
internal fun FormDto.FieldDto.BannerDto.toModel(): Field.Banner =
    Field.Banner(
        title = title ?: "",
        text = text ?: "",
        button = button ?: "",
        url = url,
        imageUrl = imageUrl ?: "",
        style = style
            ?.uppercase()
            ?.let { runCatching { Field.BannerStyle.valueOf(it) }.getOrNull() }
            ?: Field.BannerStyle.BLACK,
        hideAfterClick = hideAfterClick ?: true,
        isCloseable = isCloseable ?: true,
    )

internal fun FormDto.FieldDto.ChangeActionDto.toModel(): Field.ChangeAction {
    // Dates here must be in dd/MM/yyyy. Unlike DateSettings, a malformed date throws a
    // DateTimeParseException and aborts the mapping instead of becoming null.
    val customDateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    return Field.ChangeAction(
        visible = visible.orEmpty(),
        required = required.orEmpty(),
        editable = editable.orEmpty(),
        value = value.orEmpty(),
        startDate = startDate.orEmpty().mapValues { LocalDate.parse(it.value, customDateFormatter) },
        endDate = endDate.orEmpty().mapValues { LocalDate.parse(it.value, customDateFormatter) },
        regex = regex.orEmpty(),
        mask = mask.orEmpty(),
    )
}

/**
 * Only digits of the code are kept, so "+44" becomes "44". mask passes through unchanged.
 */
internal fun FormDto.FieldDto.CountryCodeDto.CountryDto.toModel(): Field.CountryCode.Country =
    Field.CountryCode.Country(
        name = name ?: "",
        code = code.orEmpty().filter { it.isDigit() },
        iconUrl = iconUrl ?: "",
        mask = mask
    )

internal fun FormDto.FieldDto.CountryCodeDto.toModel(): Field.CountryCode =
    Field.CountryCode(
        title = title ?: "",
        searchable = searchable ?: false,
        countries = countries.orEmpty().map { it.toModel() }
    )

internal fun FormDto.FieldDto.CurrencyInfoDto.toModel(): Field.CurrencyInfo {
    return Field.CurrencyInfo(
        code = code ?: "",
        symbol = symbol ?: "",
    )
}

/**
 * The receiver is nullable, so both a null value and any constant other than PAST or FUTURE map to
 * ALL.
 */
internal fun FormDto.DateSettingsDto.AllowDto?.toModel(): Field.DateSettings.Allow = when (this) {
    FormDto.DateSettingsDto.AllowDto.PAST -> Field.DateSettings.Allow.PAST
    FormDto.DateSettingsDto.AllowDto.FUTURE -> Field.DateSettings.Allow.FUTURE
    else -> Field.DateSettings.Allow.ALL
}

/**
 * Every value other than FULL, null included, maps to BUTTON.
 */
internal fun FormDto.DateSettingsDto.ModeDto?.toModel(): Field.DateSettings.Mode = when (this) {
    FormDto.DateSettingsDto.ModeDto.FULL -> Field.DateSettings.Mode.FULL
    else -> Field.DateSettings.Mode.BUTTON
}

/**
 * The receiver is nullable, so a date field without settings still gets a full default object. The
 * same format string is stored in the model and used to parse the bounds. A bound that fails to
 * parse becomes null instead of throwing. An invalid pattern string, however, makes ofPattern
 * throw.
 */
internal fun FormDto.DateSettingsDto?.toModel(): Field.DateSettings {
    val format = this?.format ?: "dd/MM/yyyy"
    val customDateFormatter = DateTimeFormatter.ofPattern(format)
    return Field.DateSettings(
        allow = this?.allow.toModel(),
        format = format,
        mode = this?.mode.toModel(),
        startDate = this?.startDate?.let { runCatching { LocalDate.parse(it, customDateFormatter) }.getOrNull() },
        endDate = this?.endDate?.let { runCatching { LocalDate.parse(it, customDateFormatter) }.getOrNull() },
    )
}

/**
 * availableBalance is parsed with BigDecimal and throws on a non-numeric value. Companions are
 * mapped one-to-one.
 */
internal fun FormDto.FieldDto.ProductItemDto.toModel(): Field.ProductItem =
    Field.ProductItem(
        value = value,
        currency = currency,
        availableBalance = availableBalance?.let { BigDecimal(it) },
        companionsField = companionsField,
        companions = companions.orEmpty().map { it.toModel() },
    )

/**
 * Null and unrecognised terms map to UNKNOWN.
 */
internal fun FormDto.FieldDto.SliderTermDto?.toModel(): Field.SliderTerm = when (this) {
    FormDto.FieldDto.SliderTermDto.DAY -> Field.SliderTerm.DAY
    FormDto.FieldDto.SliderTermDto.MONTH -> Field.SliderTerm.MONTH
    FormDto.FieldDto.SliderTermDto.YEAR -> Field.SliderTerm.YEAR
    else -> Field.SliderTerm.UNKNOWN
}

/**
 * A missing type or value returns null, and the caller drops the suggestion through mapNotNull. A
 * present but unknown type name still makes valueOf throw.
 */
internal fun FormDto.FieldDto.SuggestionDto.toModel(): Field.Suggestion? {
    return Field.Suggestion(
        type = Field.Suggestion.Type.valueOf(type?.uppercase() ?: return null),
        name = name,
        value = value ?: return null,
        iconUrl = iconUrl,
        groupName = groupName,
        otherFieldsValues = otherFieldsValues.orEmpty(),
    )
}

/**
 * A tooltip without text is dropped. Place ALL sets all four flags, and FIELD sets the three
 * in-field flags. internalPlace turns on just one in-field flag. For example, place LIST with
 * internalPlace HINT gives onList and inFieldOnHint true and the other two flags false.
 */
internal fun FormDto.FieldDto.TooltipDto.toModel(): Field.Tooltip? {
    return Field.Tooltip(
        text = text ?: return null,
        onList = place.let { it in setOf(FormDto.FieldDto.TooltipDto.PlaceDto.LIST, FormDto.FieldDto.TooltipDto.PlaceDto.ALL) },
        inFieldOnTitle = place.let { it in setOf(FormDto.FieldDto.TooltipDto.PlaceDto.FIELD, FormDto.FieldDto.TooltipDto.PlaceDto.ALL) } || internalPlace == FormDto.FieldDto.TooltipDto.InternalPlaceDto.TITLE,
        inFieldOnHint = place.let { it in setOf(FormDto.FieldDto.TooltipDto.PlaceDto.FIELD, FormDto.FieldDto.TooltipDto.PlaceDto.ALL) } || internalPlace == FormDto.FieldDto.TooltipDto.InternalPlaceDto.HINT,
        inFieldOnBalanceInfo = place.let { it in setOf(FormDto.FieldDto.TooltipDto.PlaceDto.FIELD, FormDto.FieldDto.TooltipDto.PlaceDto.ALL) } || internalPlace == FormDto.FieldDto.TooltipDto.InternalPlaceDto.BALANCE_INFO,
    )
}

/**
 * A value item without a value returns null and is filtered out by the field mapper.
 */
internal fun FormDto.FieldDto.ValueItemDto.toModel(): Field.ValueItem? {
    return Field.ValueItem(
        value = value ?: return null,
        label = label,
        iconUrl = iconUrl,
        info = info,
        description = description,
        tooltip = tooltip,
        updateValue = updateValue.orEmpty(),
        groupName = groupName
    )
}

/**
 * When the payload omits replace, it follows isNew. A missing state gives DRAFT, but an
 * unrecognised state name makes valueOf throw. collectEmailDescription is kept only when
 * isCollectEmailAvailable is exactly true, so null or false drops it.
 */
internal fun FormDto.toModel(isNew: Boolean): Form = Form(
    requestType = requestType ?: "",
    title = title,
    subTitle = subTitle,
    buttonLabel = buttonLabel,
    identifiers = identifiers?.let { Identifiers(map = it) },
    replace = replace ?: isNew,
    fields = fields?.map { it.toModel(noBalanceSumValidation) } ?: listOf(),
    actions = actions.orEmpty().map { it.toModel() },
    nextActions = nextActions.orEmpty().map { it.toModel() },
    otp = otp?.toModel(),
    clientMessage = clientMessage,
    state = state?.let { ResultState.valueOf(it) } ?: ResultState.DRAFT,
    isRepeatable = isRepeatable ?: true,
    hasInvoice = hasInvoice ?: false,
    info = info?.toMap() ?: mapOf(),
    collectEmailDescription = collectEmailDescription.takeIf { isCollectEmailAvailable == true },
    secondButton = secondButton?.toModel(),
    redirect = redirect?.toModel(),
    openField = openField,
    step = step,
    formId = formId,
    withCloseAction = withCloseAction ?: false,
    scanQrAvailable = scanQrAvailable ?: false,
    isAutopaymentAvailable = isAutopaymentAvailable ?: false,
    attachment = attachment?.toModel(),
)

/**
 * Absent settings default to length 4, 3 attempts, ttl 600 and newDelay 60.
 */
internal fun FormDto.OtpDto.toModel(): Otp =
    Otp(
        title = title,
        length = length ?: 4,
        maxAttempts = maxAttempts ?: 3,
        ttl = ttl ?: 600,
        newDelay = newDelay ?: 60,
    )

internal fun FormDto.RedirectDto.toModel(): Redirect =
    Redirect(
        body = body,
        url = url
    )

/**
 * Expands each DTO range into one item per period, bounds included. For example, minPeriod 3,
 * maxPeriod 5 and interestRate "12.5" give terms 3, 4 and 5, each at 12.5. A missing or
 * unparseable rate becomes zero.
 */
internal fun List<FormDto.FieldDto.SliderValueItemDto>.toModel(): List<Field.SliderValueItem> {
    val result = ArrayList<Field.SliderValueItem>()
    this.forEach {
        // Without a maximum, the range covers only minPeriod and yields a single item.
        val maxPeriod = it.maxPeriod ?: it.minPeriod
        // If maxPeriod is below minPeriod, the range is empty and that entry adds nothing.
        for (period in it.minPeriod..maxPeriod) {
            result.add(
                Field.SliderValueItem(
                    term = period,
                    interestRate = it.interestRate?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                )
            )
        }
    }
    return result
}

/**
 * Field.Type.valueOf throws on an unknown type, so one bad field fails the whole form. visible,
 * editable and required default to false. isStepwise is read from step and defaults to true. Date
 * settings are built only for DATE_SINGLE and DATE_PERIOD. An unrecognised autocapitalization
 * string becomes null. checkBalanceField falls back to "source" before the SUM and form-flag
 * filters are applied.
 */
internal fun FormDto.FieldDto.toModel(noBalanceSumValidation: Boolean?): Field {
    return Field(
        name = name,
        title = title,
        titleIconUrl = titleIconUrl,
        value = value,
        type = Field.Type.valueOf(type),
        visible = visible ?: false,
        editable = editable ?: false,
        required = required ?: false,
        iconUrl = iconUrl,
        iconName = iconName,
        hint = hint,
        minLength = minLength,
        maxLength = maxLength,
        minValue = minValue?.let(::BigDecimal),
        maxValue = maxValue?.let(::BigDecimal),
        regex = regex,
        regexError = regexError,
        valueItems = valueItems.orEmpty().mapNotNull { it.toModel() },
        searchable = searchable ?: false,
        mask = getMask(Field.Type.valueOf(type), mask),
        error = error,
        productItems = productItems.orEmpty().map { it.toModel() },
        onChangeAction = onChangeAction.orEmpty().mapValues { it.value.toModel() },
        autocapitalization = when (autocapitalization) {
            "none" -> Autocapitalization.NONE
            "words" -> Autocapitalization.WORDS
            "sentences" -> Autocapitalization.SENTENCES
            "all" -> Autocapitalization.ALL
            else -> null
        },
        placeholder = placeholder,
        description = description,
        productLabel = productLabel,
        suggestion = suggestions.orEmpty().mapNotNull { it.toModel() },
        dateSettings = if (Field.Type.valueOf(type) in listOf(Field.Type.DATE_SINGLE, Field.Type.DATE_PERIOD)) dateSettings.toModel() else null,
        currencyInfo = currencyInfo?.toModel(),
        sliderTerm = sliderTerm.toModel(),
        sliderValueItems = sliderValueItems.orEmpty().toModel(),
        sliderAsyncValue = sliderAsyncValue,
        // Balance check applies only to SUM fields and only when the form does not disable it
        checkBalanceField = (checkBalanceField ?: "source")
            .takeIf { noBalanceSumValidation != true }
            ?.takeIf { Field.Type.valueOf(type) == Field.Type.SUM },
        tooltip = tooltip?.toModel(),
        balanceInfo = balanceInfo?.toModel(),
        descriptionBottom = descriptionBottom,
        isStepwise = step ?: true,
        valueItemRequired = valueItemRequired ?: false,
        isNewAvailable = isNewAvailable ?: false,
        banner = banner?.toModel(),
        alignment = alignment?.toModel(),
        countryCode = countryCode?.toModel(),
    ).also { it.validateRegex() }
}

/**
 * An empty mask is treated the same as a missing one. When the server sends none, only DATE_SINGLE
 * receives a built-in mask, and every other type gets null.
 */
private fun getMask(type: Field.Type, mask: String?): String? {
    val notEmptyMask = mask?.takeIf { it.isNotEmpty() }
    if (notEmptyMask != null) return notEmptyMask
    return when (type) {
        Field.Type.DATE_SINGLE -> "+dd/dd/dddd"
        else -> null
    }
}
