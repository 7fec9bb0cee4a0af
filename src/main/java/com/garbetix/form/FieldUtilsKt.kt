/*
 * Extension helpers for reading and checking form fields. They cover product lookup, name-to-value
 * maps, type checks and preview building. validateRegex throws on the first pattern that fails to
 * compile.
 */
package com.garbetix.form

import com.garbetix.form.model.Field
import com.garbetix.form.model.FieldPreview
import java.util.regex.Pattern

internal fun Field.findProductItem(): Field.ProductItem? {
    return productItems.firstOrNull { it.value == value }
}

/**
 * The linked map keeps list order; when names repeat, the last field's value wins.
 */
internal fun List<Field>.toNameValueMap(): LinkedHashMap<String, String?> {
    return this.associateTo(linkedMapOf()) { it.name to it.value }
}

internal fun Field.Type.isPhoneType(): Boolean {
    return listOf(
        Field.Type.PHONE,
        Field.Type.DRPHONE,
        Field.Type.PHONE_EXTERNAL
    ).contains(this)
}

/**
 * Checkboxes, sliders and exchange buttons never count as editable, even when flagged editable and
 * visible.
 */
fun Field.isEditableField(): Boolean {
    return editable && visible && type !in listOf(
        Field.Type.CHECKBOX,
        Field.Type.SLIDER,
        Field.Type.EXCHANGE_BUTTON,
    )
}

fun Field.toPreview(): FieldPreview {
    return FieldPreview(
        fieldName = name,
        title = this.title.orEmpty(),
        type = type,
        additionalParams = FieldPreview.AdditionalParams(
            isSecondInputFocused = false,
        )
    )
}

/**
 * A compile failure gives null instead of throwing, so callers can test validity.
 */
private fun String.toPatternOrNull(): Pattern? = runCatching { Pattern.compile(this) }.getOrNull()

@Suppress("detekt.NestedBlockDepth")
internal fun Field.validateRegex() {
    regex?.let {
        if (it.toPatternOrNull() == null) {
            error("Field.regex is not valid Pattern")
        }
    }
    onChangeAction.forEach { (nameField, changeAction) ->
        changeAction.regex.forEach { (codeError, regex) ->
            regex?.let {
                if (
                    it.toPatternOrNull() == null
                ) {
                    error("ChangeAction[$nameField].regex[$codeError] is not valid Pattern")
                }
            }
        }
    }
}
