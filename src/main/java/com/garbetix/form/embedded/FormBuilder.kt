/*
 * Provides a small DSL for building Form objects. Fields are added through FieldBuilder blocks,
 * and build() then assembles the action list. With replace on, that list starts with a disabled
 * DEFAULT_ACTION. With the observer on, it adds one observing action per field, and each of these
 * disables every other field. Builder flags only take effect when build() runs, so they can be set
 * in any order within the block.
 */
package com.garbetix.form.embedded

import com.garbetix.form.model.Action
import com.garbetix.form.model.Field
import com.garbetix.form.model.Form
import com.garbetix.form.model.ResultState

class FormBuilder(val state: ResultState = ResultState.DRAFT, val replace: Boolean = true) {

    companion object {
        const val OBSERVE_ACTION_PREFIX = "OBSERVE_FIELD_"
        const val DEFAULT_ACTION_NAME = "DEFAULT_ACTION"
    }

    /**
     * The request type is copied into the form unchanged; it defaults to the empty string.
     */
    var requestType = ""

    private val fields = mutableListOf<Field>()

    private var openField: String? = null

    private var fieldObserverEnabled: Boolean = false

    /**
     * This action is only added when replace is true. It is neither enabled nor editable and has
     * no dependencies.
     */
    private val defaultAction = Action(
        name = DEFAULT_ACTION_NAME,
        isEnabled = false,
        isEditable = false,
        observeValues = emptyList(),
        actions = emptyList(),
        disables = emptyList(),
        requires = emptyList(),
        null
    )

    /**
     * Fields keep the order in which they are added. Adding the same name twice keeps both
     * entries.
     */
    fun field(name: String, type: Field.Type, block: FieldBuilder.() -> Unit) {
        with(FieldBuilder(name, type)) {
            block()
            fields.add(build())
        }
    }

    /**
     * Adds a STRING field with the given [title].
     */
    fun fieldString(name: String, title: String, block: FieldBuilder.() -> Unit) {
        // The title is set before block runs, so the block can still overwrite it.
        with(FieldBuilder(name, Field.Type.STRING)) {
            this.title = title
            block()
            fields.add(build())
        }
    }

    fun withFieldsObserver() {
        this.fieldObserverEnabled = true
    }

    fun withOpenField(fieldName: String) {
        this.openField = fieldName
    }

    /**
     * Calling build() again returns a new Form holding the fields added so far, with a fresh
     * action list each time.
     */
    fun build(): Form {
        val actions = mutableListOf<Action>()
        if (replace) {
            actions.add(defaultAction)
        }

        if (fieldObserverEnabled) {
            // A set is used so that every field removes only its own name. For fields a, b and c,
            // OBSERVE_FIELD_a observes a and disables b and c.
            val fieldNames = fields.map { it.name }.toSet()
            // Duplicate field names produce observe actions with the same name, and each of them
            // disables only the other, distinct names.
            actions.addAll(fields.map { field ->
                Action(
                    name = OBSERVE_ACTION_PREFIX + field.name,
                    isEnabled = true,
                    isEditable = false,
                    observeValues = listOf(field.name),
                    actions = emptyList(),
                    disables = (fieldNames - field.name).toList(),
                    requires = emptyList(),
                    null
                )
            })
        }


        return Form(
            requestType = requestType,
            null,
            null,
            null,
            null,
            fields = fields,
            actions = actions.toList(),
            emptyList(),
            null,
            replace = replace,
            null,
            state = state,
            false,
            false,
            emptyMap(),
            null,
            null,
            null,
            null,
            null,
            openField = openField,
            false,
            false,
            false,
            null,
        )
    }
}

/**
 * buildForm keeps replace at its default of true, so the resulting form always contains
 * DEFAULT_ACTION.
 */
fun buildForm(
    state: ResultState = ResultState.DRAFT,
    block: FormBuilder.() -> Unit
): Form {
    return with(FormBuilder(state)) {
        block()
        build()
    }
}

fun emptyDraftForm(): Form {
    // With replace off and no fields, this form has an empty action list and an empty field list.
    return FormBuilder(ResultState.DRAFT, replace = false).build()
}
