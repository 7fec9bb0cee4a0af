/*
 * Models one form input as an immutable, Parcelable tree. It holds the value, display settings,
 * validation limits, choice lists and nested settings for dates, sliders, balances, banners and
 * country codes. The only behaviour is checkbox handling and the splitting of a product value into
 * type and id. Checkbox values come in two spellings, "1"/"0" and "true"/"false". checkboxIsOn
 * accepts either "on" spelling, and invertCheckbox flips a value within its own spelling pair.
 * Because every nested type is also Parcelable, a whole Field can be written to and read from a
 * Parcel in one step.
 */
package com.garbetix.form.model

import android.os.Parcelable
import com.garbetix.form.core.capitalization.Autocapitalization
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Locale

/**
 * Only tooltip, balanceInfo and descriptionBottom have defaults, so every other property must be
 * passed when building a Field.
 */
@Parcelize
data class Field(
    val name: String,
    val title: String?,
    val titleIconUrl: String?,
    val value: String?,
    val type: Type,
    val visible: Boolean,
    val editable: Boolean,
    val required: Boolean,
    val iconUrl: String?,
    val iconName: String?,
    val hint: String?,
    val minLength: Int?,
    val maxLength: Int?,
    val minValue: BigDecimal?,
    val maxValue: BigDecimal?,
    val regex: String?,
    val regexError: String?,
    val valueItems: List<ValueItem>,
    val searchable: Boolean,
    val mask: String?,
    val error: String?,
    val productItems: List<ProductItem>,
    val onChangeAction: Map<String, ChangeAction>,
    val autocapitalization: Autocapitalization?,
    val placeholder: String?,
    val description: String?,
    val productLabel: String?,
    val suggestion: List<Suggestion>,
    val dateSettings: DateSettings?,
    val currencyInfo: CurrencyInfo?,
    val sliderTerm: SliderTerm?,
    val sliderValueItems: List<SliderValueItem>?,
    val sliderAsyncValue: String?,
    val checkBalanceField: String?,
    val tooltip: Tooltip? = null,
    val balanceInfo: BalanceInfo? = null,
    val descriptionBottom: String? = null,
    val isStepwise: Boolean,
    val valueItemRequired: Boolean,
    val isNewAvailable: Boolean,
    val banner: Banner?,
    val alignment: Alignment?,
    val countryCode: CountryCode?
) : Parcelable {
    /**
     * The match is exact and case-sensitive, so only "1" and "true" count as on. Null, "", "0",
     * "false", "TRUE" and any other text all count as off.
     */
    internal fun checkboxIsOn() = value in listOf(CHECKBOX_TRUE, CHECKBOX_TRUE_ALTERNATIVE)

    /**
     * Returns the new value string and leaves this Field unchanged. For example "true" gives
     * "false" and "0" gives "1", and any value outside the four known spellings comes back as it
     * is.
     */
    internal fun invertCheckbox(): String {
        return when (value) {
            // A missing or empty value is read as unchecked and flipped to the numeric form "1",
            // not to "true".
            null, "", CHECKBOX_FALSE -> CHECKBOX_TRUE
            CHECKBOX_TRUE -> CHECKBOX_FALSE
            CHECKBOX_TRUE_ALTERNATIVE -> CHECKBOX_FALSE_ALTERNATIVE
            CHECKBOX_FALSE_ALTERNATIVE -> CHECKBOX_TRUE_ALTERNATIVE
            else -> value
        }
    }

    enum class Type {
        PRODUCT,
        PRODUCT_SIMPLE,
        CARD,
        STRING,
        SUM,
        SUM_SIMPLE,
        PHONE,
        PHONE_EXTERNAL,
        DECIMAL,
        RADIO,
        DESCRIPTION,
        MULTILINE,
        CHECKBOX,
        FIELDS_SEGMENT,
        IMAGE,
        RADIO_ON_MAIN,
        DATE_SINGLE,
        DATE_PERIOD,
        DESTINATION,
        TITLE,
        SLIDER,
        EXCHANGE_BUTTON,
        EXTERNAL_CARD,
        DRPHONE,
        BANNER
    }

    @Parcelize
    data class ValueItem(
        val value: String,
        val label: String?,
        val iconUrl: String?,
        val updateValue: Map<String, String>,
        val info: String?,
        val description: String?,
        val tooltip: String?,
        val groupName: String?
    ) : Parcelable

    @Parcelize
    data class ProductItem(
        val value: String,
        val currency: String?,
        val availableBalance: BigDecimal?,
        val companionsField: String?,
        val companions: List<ProductItem>
    ) : Parcelable {
        /**
         * type and id are declared in the class body, so Parcelize does not write them and equals
         * and hashCode ignore them. They are rebuilt from value by init whenever the constructor
         * runs, including on unparcelling.
         */
        val type: String

        val id: String

        /**
         * For example, "card##42" gives type "CARD" and id "42". "card" with no separator gives id
         * "". Segments after the second are dropped. Locale.ROOT keeps the uppercasing the same
         * whatever the device locale.
         */
        init {
            // value is "<type>##<id>"
            val list = value.split("##")
            type = (list.getOrNull(0) ?: "").uppercase(Locale.ROOT)
            id = list.getOrNull(1) ?: ""
        }

        /**
         * Prints only value and companions. currency, availableBalance and companionsField do not
         * appear in logs.
         */
        override fun toString() = "ProductItem(value='$value', companions=$companions)"
    }

    /**
     * Each map pairs a String key with a setting of the same kind as Field's own visible,
     * required, editable, value, regex and mask properties, plus start and end dates like those in
     * DateSettings.
     */
    @Parcelize
    data class ChangeAction(
        val visible: Map<String, Boolean>,
        val required: Map<String, Boolean>,
        val editable: Map<String, Boolean>,
        val value: Map<String, String>,
        val startDate: Map<String, LocalDate>,
        val endDate: Map<String, LocalDate>,
        val regex: Map<String, String>,
        val mask: Map<String, String>
    ) : Parcelable

    @Parcelize
    data class Suggestion(
        val type: Type,
        val name: String?,
        val value: String,
        val iconUrl: String?,
        val groupName: String?,
        val otherFieldsValues: Map<String, String>
    ) : Parcelable {
        enum class Type {
            BUTTON,
            HINT
        }
    }

    @Parcelize
    data class DateSettings(
        val allow: Allow,
        val format: String,
        val mode: Mode,
        val startDate: LocalDate?,
        val endDate: LocalDate?
    ) : Parcelable {
        enum class Allow {
            FUTURE,
            PAST,
            ALL
        }

        enum class Mode {
            BUTTON,
            FULL
        }
    }

    @Parcelize
    data class CurrencyInfo(
        val code: String,
        val symbol: String
    ) : Parcelable

    enum class SliderTerm {
        DAY,
        MONTH,
        YEAR,
        UNKNOWN
    }

    @Parcelize
    data class SliderValueItem(
        val term: Int,
        val interestRate: BigDecimal
    ) : Parcelable

    @Parcelize
    data class Tooltip(
        val text: String,
        val onList: Boolean,
        val inFieldOnTitle: Boolean,
        val inFieldOnHint: Boolean,
        val inFieldOnBalanceInfo: Boolean
    ) : Parcelable

    @Parcelize
    data class BalanceInfo(
        val info: String?,
        val amount: BigDecimal,
        val balanceError: String,
        val limit: BigDecimal?,
        val limitError: String?
    ) : Parcelable

    @Parcelize
    data class Banner(
        val title: String,
        val text: String,
        val button: String,
        val url: String?,
        val imageUrl: String,
        val style: BannerStyle,
        val hideAfterClick: Boolean,
        val isCloseable: Boolean
    ) : Parcelable

    enum class BannerStyle { GRAY, BLACK }

    enum class Alignment { CENTER, LEFT }

    @Parcelize
    data class CountryCode(
        val title: String,
        val searchable: Boolean,
        val countries: List<Country>
    ) : Parcelable {
        @Parcelize
        data class Country(
            val name: String,
            val code: String,
            val iconUrl: String,
            val mask: String?
        ) : Parcelable
    }

    /**
     * The four checkbox spellings are private and used only by checkboxIsOn and invertCheckbox.
     * Code outside the class can only rely on the public constants.
     */
    companion object {
        private const val CHECKBOX_TRUE = "1"
        private const val CHECKBOX_FALSE = "0"
        private const val CHECKBOX_TRUE_ALTERNATIVE = "true"
        private const val CHECKBOX_FALSE_ALTERNATIVE = "false"

        const val AMOUNT_FIELD_NAME = "amount"
        const val CURRENCY_RATE_FIELD_NAME = "currencyRate"
        const val SOURCE_FIELD_NAME = "source"
        const val COMMISSION_FIELD_NAME = "commission"
        const val DESTINATION_FIELD_NAME = "destination"
        const val DIRECTION_FIELD_NAME = "direction"
        const val VALID_CHANGE_ACTION = "VALID"
        const val ELSE_CHANGE_ACTION = "ELSE"
        const val EMPTY_CHANGE_ACTION = "EMPTY"
    }
}
