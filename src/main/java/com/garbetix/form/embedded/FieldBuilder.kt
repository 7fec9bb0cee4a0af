/*
 * Collects the attributes of one form field as mutable properties and then produces a Field from
 * them. A new builder starts out visible, stepwise, optional, read-only and not searchable, with
 * empty item lists and an empty change-action map. The helper methods only switch these flags.
 * build() copies every property into a new Field and runs validateField on it before returning it.
 */
package com.garbetix.form.embedded

import com.garbetix.form.model.Field
import com.garbetix.form.validateField
import java.math.BigDecimal

class FieldBuilder(
    val name: String,
    val type: Field.Type
) {
    var required: Boolean = false
    var editable: Boolean = false
    var visible: Boolean = true
    var searchable: Boolean = false
    var title: String? = null
    var placeholder: String? = null
    var hint: String? = null
    var regex: String? = null
    var regexError: String? = null
    var value: String? = null
    var valueItems: List<Field.ValueItem> = emptyList()
    var productItems: List<Field.ProductItem> = emptyList()
    var mask: String? = null
    var error: String? = null
    var minLength: Int? = null
    var minValue: BigDecimal? = null
    var maxLength: Int? = null
    var maxValue: BigDecimal? = null
    var iconName: String? = null
    var tooltip: Field.Tooltip? = null
    var currencyInfo: Field.CurrencyInfo? = null
    var dateSettings: Field.DateSettings? = null
    var balanceInfo: Field.BalanceInfo? = null
    var onChangeAction: Map<String, Field.ChangeAction> = emptyMap()
    var isStepwise: Boolean = true
    var valueItemRequired: Boolean = false

    fun editable() {
        editable = true
    }

    fun hidden() {
        visible = false
    }

    fun required() {
        required = true
    }

    fun skipStep() {
        isStepwise = false
    }

    fun withTooltip(text: String, inList: Boolean, inField: Boolean) {
        // Only the text and the two placement flags can be set here; the third and fourth Tooltip
        // arguments are always false.
        tooltip = Field.Tooltip(text, inList, false, false, inField)
    }

    /**
     * Each call makes a new Field from the current values, so the builder can be changed and built
     * again. Because apply returns the Field, whatever validateField returns is ignored.
     */
    fun build(): Field {
        return Field(
            name = name,
            value = value,
            type = type,
            title = title,
            placeholder = placeholder,
            hint = hint,
            required = required,
            editable = editable,
            visible = visible,
            error = error,
            regex = regex,
            regexError = regexError,
            mask = mask,
            minValue = minValue,
            maxValue = maxValue,
            minLength = minLength,
            maxLength = maxLength,
            iconName = iconName,
            searchable = searchable,
            valueItems = valueItems,
        valueItemRequired = valueItemRequired,
            productItems = productItems,
            tooltip = tooltip,
            dateSettings = dateSettings,
            currencyInfo = currencyInfo,
            balanceInfo = balanceInfo,
            isStepwise = isStepwise,
            onChangeAction = onChangeAction
        ).apply { validateField(this) }
    }
}
