/*
 * Describes, as Gson-bound data classes, the JSON shape of a form. A top-level FormDto holds the
 * form's texts, its fields, the actions it offers and optional OTP, redirect, second-button and
 * attachment blocks. Each FieldDto nests its own choices, products, suggestions and settings.
 * Every property carries an explicit @SerializedName, so JSON keys stay fixed even where the
 * Kotlin name differs, as with cheque read into hasInvoice and iconScanQr into scanQrAvailable.
 * The classes only hold data; nothing here validates or transforms it, so callers must handle the
 * many nullable properties.
 */
package com.garbetix.form.storages.form

import com.google.gson.annotations.SerializedName

/**
 * Nearly every property is nullable because any key may be absent from the JSON. These data
 * classes have no no-argument constructor, so Gson, unless an instance creator is registered,
 * allocates them without running the constructor. Kotlin's null checks therefore never run: a
 * missing key leaves null even in a property declared non-null further down, such as
 * FieldDto.name.
 */
data class FormDto(
    @SerializedName("requestType") val requestType: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subTitle") val subTitle: String?,
    @SerializedName("buttonLabel") val buttonLabel: String?,
    @SerializedName("identifiers") val identifiers: Map<String, String>?,
    @SerializedName("fields") val fields: List<FieldDto>?,
    @SerializedName("actions") val actions: List<ActionDto>?,
    @SerializedName("nextActions") val nextActions: List<ActionDto>?,
    @SerializedName("otp") val otp: OtpDto?,
    @SerializedName("replace") val replace: Boolean?,
    @SerializedName("clientMessage") val clientMessage: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("isRepeatable") val isRepeatable: Boolean?,
    @SerializedName("cheque") val hasInvoice: Boolean?,
    @SerializedName("info") val info: Map<String, String>?,
    @SerializedName("step") val step: Long?,
    @SerializedName("formId") val formId: String?,
    @SerializedName("isCollectEmailAvailable") val isCollectEmailAvailable: Boolean?,
    @SerializedName("collectEmailDescription") val collectEmailDescription: String?,
    @SerializedName("secondButton") val secondButton: ButtonDto?,
    @SerializedName("redirect") val redirect: RedirectDto?,
    @SerializedName("openField") val openField: String?,
    @SerializedName("withCloseAction") val withCloseAction: Boolean?,
    @SerializedName("iconScanQr") val scanQrAvailable: Boolean?,
    @SerializedName("isAutopaymentAvailable") val isAutopaymentAvailable: Boolean?,
    @SerializedName("noBalanceSumValidation") val noBalanceSumValidation: Boolean?,
    @SerializedName("attachment") val attachment: AttachmentDto?
) {

    // One input on the form; name and type are its only non-null strings. The JSON key asyncValue
    // is read into sliderAsyncValue. The key step is a Boolean here but a Long on FormDto, so the
    // same key carries different types at the two levels. minValue and maxValue are kept as
    // strings while minLength and maxLength are Int.
    data class FieldDto(
        @SerializedName("name") val name: String,
        @SerializedName("title") val title: String?,
        @SerializedName("titleIconUrl") val titleIconUrl: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("type") val type: String,
        @SerializedName("visible") val visible: Boolean?,
        @SerializedName("editable") val editable: Boolean?,
        @SerializedName("required") val required: Boolean?,
        @SerializedName("iconUrl") val iconUrl: String?,
        @SerializedName("iconName") val iconName: String?,
        @SerializedName("hint") val hint: String?,
        @SerializedName("minLength") val minLength: Int?,
        @SerializedName("maxLength") val maxLength: Int?,
        @SerializedName("minValue") val minValue: String?,
        @SerializedName("maxValue") val maxValue: String?,
        @SerializedName("regex") val regex: String?,
        @SerializedName("regexError") val regexError: String?,
        @SerializedName("valueItems") val valueItems: List<ValueItemDto>?,
        @SerializedName("searchable") val searchable: Boolean?,
        @SerializedName("mask") val mask: String?,
        @SerializedName("error") val error: String?,
        @SerializedName("productItems") val productItems: List<ProductItemDto>?,
        @SerializedName("onChangeAction") val onChangeAction: Map<String, ChangeActionDto>?,
        @SerializedName("autocapitalization") val autocapitalization: String?,
        @SerializedName("placeholder") val placeholder: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("productLabel") val productLabel: String?,
        @SerializedName("suggestions") val suggestions: List<SuggestionDto>?,
        @SerializedName("dateSettings") val dateSettings: DateSettingsDto?,
        @SerializedName("currencyInfo") val currencyInfo: CurrencyInfoDto?,
        @SerializedName("sliderTerm") val sliderTerm: SliderTermDto?,
        @SerializedName("sliderValueItems") val sliderValueItems: List<SliderValueItemDto>?,
        @SerializedName("asyncValue") val sliderAsyncValue: String?,
        @SerializedName("checkBalanceField") val checkBalanceField: String?,
        @SerializedName("tooltip") val tooltip: TooltipDto?,
        @SerializedName("balanceInfo") val balanceInfo: BalanceInfoDto?,
        @SerializedName("descriptionBottom") val descriptionBottom: String?,
        @SerializedName("step") val step: Boolean?,
        @SerializedName("valueItemRequired") val valueItemRequired: Boolean?,
        @SerializedName("isNewAvailable") val isNewAvailable: Boolean?,
        @SerializedName("banner") val banner: BannerDto?,
        @SerializedName("alignment") val alignment: AlignmentDto?,
        @SerializedName("countryCode") val countryCode: CountryCodeDto?,
    ) {
        // A selectable choice for a field; updateValue is a plain string-to-string map and
        // groupName a free string, both passed through as received.
        data class ValueItemDto(
            @SerializedName("value") val value: String?,
            @SerializedName("label") val label: String?,
            @SerializedName("iconUrl") val iconUrl: String?,
            @SerializedName("updateValue") val updateValue: Map<String, String>?,
            @SerializedName("info") val info: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("tooltip") val tooltip: String?,
            @SerializedName("groupName") val groupName: String?
        )

        // companions is a list of ProductItemDto itself, so products nest as deep as the JSON
        // goes. value is the only property declared non-null, and availableBalance stays a string.
        data class ProductItemDto(
            @SerializedName("value") val value: String,
            @SerializedName("currency") val currency: String?,
            @SerializedName("companionsField") val companionsField: String?,
            @SerializedName("availableBalance") val availableBalance: String?,
            @SerializedName("companions") val companions: List<ProductItemDto>?
        )

        // Holds eight parallel maps, one for each property it can change. FieldDto.onChangeAction
        // keys these objects by string, so reading one entry takes two lookups, for example
        // onChangeAction[k1]?.visible?.get(k2) to get a Boolean.
        data class ChangeActionDto(
            @SerializedName("visible") val visible: Map<String, Boolean>?,
            @SerializedName("required") val required: Map<String, Boolean>?,
            @SerializedName("editable") val editable: Map<String, Boolean>?,
            @SerializedName("value") val value: Map<String, String>?,
            @SerializedName("regex") val regex: Map<String, String>?,
            @SerializedName("mask") val mask: Map<String, String>?,
            @SerializedName("startDate") val startDate: Map<String, String>?,
            @SerializedName("endDate") val endDate: Map<String, String>?
        )

        // otherFieldsValues is a string-to-string map carried alongside the suggestion's own name
        // and value.
        data class SuggestionDto(
            @SerializedName("type") val type: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("value") val value: String?,
            @SerializedName("iconUrl") val iconUrl: String?,
            @SerializedName("groupName") val groupName: String?,
            @SerializedName("otherFieldsValues") val otherFieldsValues: Map<String, String>?
        )

        data class CurrencyInfoDto(
            @SerializedName("code") val code: String?,
            @SerializedName("symbol") val symbol: String?
        )

        // Gson matches the JSON string to a constant by its @SerializedName. A string not listed,
        // for example "week", leaves sliderTerm null rather than UNKNOWN; UNKNOWN comes only from
        // the literal "unknown".
        enum class SliderTermDto {
            @SerializedName("day") DAY,
            @SerializedName("month") MONTH,
            @SerializedName("year") YEAR,
            @SerializedName("unknown") UNKNOWN,
        }

        // minPeriod is a non-null Int, so when the key is missing Gson leaves the field's default
        // of 0. maxPeriod is nullable and stays null instead.
        data class SliderValueItemDto(
            @SerializedName("minPeriod") val minPeriod: Int,
            @SerializedName("maxPeriod") val maxPeriod: Int?,
            @SerializedName("interestRate") val interestRate: String?
        )

        // place and internalPlace are enums matched by name in the same way, so an unrecognised
        // string in either leaves that property null while text is still read.
        data class TooltipDto(
            @SerializedName("place") val place: PlaceDto?,
            @SerializedName("text") val text: String?,
            @SerializedName("internalPlace") val internalPlace: InternalPlaceDto?
        ) {
            enum class PlaceDto {
                @SerializedName("list") LIST,
                @SerializedName("field") FIELD,
                @SerializedName("all") ALL
            }

            enum class InternalPlaceDto {
                @SerializedName("title") TITLE,
                @SerializedName("hint") HINT,
                @SerializedName("balanceInfo") BALANCE_INFO
            }
        }

        // amount and balanceError are declared non-null, while limit and limitError are optional.
        // Amounts and limits are strings, so any numeric comparison needs the caller to parse them
        // first.
        data class BalanceInfoDto(
            @SerializedName("info") val info: String?,
            @SerializedName("amount") val amount: String,
            @SerializedName("balanceError") val balanceError: String,
            @SerializedName("limit") val limit: String?,
            @SerializedName("limitError") val limitError: String?
        )

        // Two keys are renamed: buttonName is read into button and iconUrl into imageUrl. style is
        // a free string, and both flags are nullable Booleans.
        data class BannerDto(
            @SerializedName("title") val title: String?,
            @SerializedName("text") val text: String?,
            @SerializedName("buttonName") val button: String?,
            @SerializedName("url") val url: String?,
            @SerializedName("iconUrl") val imageUrl: String?,
            @SerializedName("style") val style: String?,
            @SerializedName("hideAfterClick") val hideAfterClick: Boolean?,
            @SerializedName("isCloseable") val isCloseable: Boolean?
        )

        // Only "center" and "left" map to constants; any other JSON string leaves alignment null.
        enum class AlignmentDto {
            @SerializedName("center") CENTER,
            @SerializedName("left") LEFT
        }

        // The JSON key countryCodeList is read into countries, and searchable is a nullable flag.
        data class CountryCodeDto(
            @SerializedName("title") val title: String?,
            @SerializedName("searchable") val searchable: Boolean?,
            @SerializedName("countryCodeList") val countries: List<CountryDto>?
        ) {
            /**
             * Every key is renamed: label becomes name, value becomes code, and phoneMask becomes
             * mask.
             */
            data class CountryDto(
                @SerializedName("label") val name: String?,
                @SerializedName("value") val code: String?,
                @SerializedName("iconUrl") val iconUrl: String?,
                @SerializedName("phoneMask") val mask: String?
            )
        }
    }

    // FormDto reuses this type for both actions and nextActions. type is its only required
    // property. The four lists refer to fields by string, and timeRefreshValue is an optional Int.
    data class ActionDto(
        @SerializedName("type") val type: String,
        @SerializedName("async") val async: Boolean?,
        @SerializedName("instant") val instant: Boolean?,
        @SerializedName("requiredFields") val requiredFields: List<String>?,
        @SerializedName("affectedFields") val affectedFields: List<String>?,
        @SerializedName("optionalFields") val optionalFields: List<String>?,
        @SerializedName("reactedFields") val reactedFields: List<String>?,
        @SerializedName("timeRefreshValue") val timeRefreshValue: Int?
    )

    // The otp prefix is dropped from the Kotlin names, so otpLength, otpTTL and otpMaxAttempts
    // become length, ttl and maxAttempts, and newOtpDelay becomes newDelay. All four numbers are
    // nullable Int.
    data class OtpDto(
        @SerializedName("title") val title: String?,
        @SerializedName("otpLength") val length: Int?,
        @SerializedName("otpTTL") val ttl: Int?,
        @SerializedName("otpMaxAttempts") val maxAttempts: Int?,
        @SerializedName("newOtpDelay") val newDelay: Int?
    )

    // Declared on FormDto but referenced by FieldDto.dateSettings. startDate and endDate are kept
    // as raw strings, alongside a separate format string.
    data class DateSettingsDto(
        @SerializedName("allow") val allow: AllowDto?,
        @SerializedName("format") val format: String?,
        @SerializedName("mode") val mode: ModeDto?,
        @SerializedName("startDate") val startDate: String?,
        @SerializedName("endDate") val endDate: String?
    ) {
        /**
         * An unlisted string leaves allow null rather than picking one of these three constants.
         */
        enum class AllowDto {
            @SerializedName("future") FUTURE,
            @SerializedName("past") PAST,
            @SerializedName("all") ALL
        }

        /**
         * Like the other enums here, an unlisted mode string deserializes to null.
         */
        enum class ModeDto {
            @SerializedName("button") BUTTON,
            @SerializedName("full") FULL
        }
    }

    // Both properties are nullable, so a button may arrive without a label or without a redirect
    // URL.
    data class ButtonDto(
        @SerializedName("label") val label: String?,
        @SerializedName("redirectUrl") val redirectUrl: String?
    )

    // Both properties are declared non-null. The JSON key 3dsURL starts with a digit and cannot be
    // a plain Kotlin identifier, so it is read into url.
    data class RedirectDto(
        @SerializedName("body") val body: String,
        @SerializedName("3dsURL") val url: String
    )
}
