/*
 * Maps each UI event from the form list to a FormFeature wish, or to null, as a plain function
 * object. Most events pass their data straight through. The card-filled event also stores the
 * joined card data in the list binder's pendingInfo, so the next list build can show what was
 * typed.
 */
package com.garbetix.form.mvi.form.main

import com.garbetix.form.FormEffect2
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.StartActionsType

class UiEventTransformer(
    private val receiver: FormMainListBinder
) : (FormEffect2) -> FormFeature.Wish? {
    override fun invoke(event: FormEffect2): FormFeature.Wish? = when (event) {
        is FormEffect2.FieldChanged -> {
            FormFeature.Wish.SetFieldValue(
                fieldName = event.fieldName,
                value = event.value,
                startActions = StartActionsType.fromFlag(true)
            )
        }

        is FormEffect2.CardFilled -> {
            // The "##" join must match the split in FormMainListBinder.buildItems, where part 0 is
            // the number, part 1 the date and part 2 the cvv. For example, "n", "d" and "c" become
            // "n##d##c".
            val value = "${event.number}##${event.date}##${event.cvv}"
            // pendingInfo is set before the wish is returned, so the new-card row rebuilt from it
            // shows the typed data.
            receiver.pendingInfo = value
            FormFeature.Wish.SetFieldValue(
                fieldName = event.fieldName,
                value = value,
                startActions = StartActionsType.fromFlag(true)
            )
        }

        is FormEffect2.Dismiss -> {
            // Dismiss is sent as a field update with no field name and no value.
            FormFeature.Wish.SetFieldValue(
                fieldName = null,
                value = null,
                startActions = StartActionsType.fromFlag(true)
            )
        }

        is FormEffect2.PositionSelected -> {
            FormFeature.Wish.SelectRequestType(
                position = event.position
            )
        }

        is FormEffect2.FieldIndexSelected -> {
            FormFeature.Wish.SetFieldPosition(
                fieldName = event.fieldName,
                position = event.index
            )
        }

        is FormEffect2.NamedAction -> {
            FormFeature.Wish.SelectAttachment(
                key = event.name
            )
        }

        is FormEffect2.ById -> {
            // Only id -3, the attachment button's id from buildItems, maps to Clear; any other id
            // returns null.
            when (event.id) {
                -3 -> FormFeature.Wish.Clear
                else -> null
            }
        }

        is FormEffect2.TextInput -> {
            FormFeature.Wish.SelectFileType(
                fileType = event.text
            )
        }

        is FormEffect2.UriOpened -> {
            FormFeature.Wish.AttachFile(
                uri = event.uri
            )
        }

        is FormEffect2.IdAction -> {
            FormFeature.Wish.DeleteFile(
                id = event.id
            )
        }

        is FormEffect2.FieldCleared -> {
            FormFeature.Wish.ChangeName(
                fieldValue = event.fieldName
            )
        }

        is FormEffect2.LinkOpened -> {
            FormFeature.Wish.Link(
                url = event.link
            )
        }

        is FormEffect2.Cancel -> {
            FormFeature.Wish.ResetForm
        }
    }
}
