package com.garbetix.form.mvi.form.main

import com.garbetix.form.FormMainListUiEvent
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.StartActionsType

class UiEventTransformer(
    private val receiver: FormMainListBinder
) : (FormMainListUiEvent) -> FormFeature.Wish? {
    override fun invoke(event: FormMainListUiEvent): FormFeature.Wish? = when (event) {
        is FormMainListUiEvent.FieldChanged -> {
            FormFeature.Wish.SetFieldValue(
                fieldName = event.fieldName,
                value = event.value,
                startActions = StartActionsType.fromFlag(true)
            )
        }

        is FormMainListUiEvent.CardFilled -> {
            // Card data is joined with "##" in number, date, cvv order, which is the order
            // buildItems splits it back in.
            val value = "${event.number}##${event.date}##${event.cvv}"
            // This is stored on the binder, so the next render shows these values ahead of the
            // field's stored value.
            receiver.pendingInfo = value
            FormFeature.Wish.SetFieldValue(
                fieldName = event.fieldName,
                value = value,
                startActions = StartActionsType.fromFlag(true)
            )
        }

        is FormMainListUiEvent.Dismiss -> {
            // No field name and no value, so no single field is targeted.
            FormFeature.Wish.SetFieldValue(
                fieldName = null,
                value = null,
                startActions = StartActionsType.fromFlag(true)
            )
        }

        is FormMainListUiEvent.PositionSelected -> {
            FormFeature.Wish.SelectRequestType(
                position = event.position
            )
        }

        is FormMainListUiEvent.FieldIndexSelected -> {
            FormFeature.Wish.SetFieldPosition(
                fieldName = event.fieldName,
                position = event.index
            )
        }

        is FormMainListUiEvent.NamedAction -> {
            FormFeature.Wish.SelectAttachment(
                key = event.name
            )
        }

        is FormMainListUiEvent.ById -> {
            // Only id -3, the attachment button, leads to a wish. Other ids return null, meaning
            // no wish is sent.
            when (event.id) {
                -3 -> FormFeature.Wish.Clear
                else -> null
            }
        }

        is FormMainListUiEvent.TextInput -> {
            FormFeature.Wish.SelectFileType(
                fileType = event.text
            )
        }

        is FormMainListUiEvent.UriOpened -> {
            FormFeature.Wish.AttachFile(
                uri = event.uri
            )
        }

        is FormMainListUiEvent.IdAction -> {
            FormFeature.Wish.DeleteFile(
                id = event.id
            )
        }

        is FormMainListUiEvent.FieldCleared -> {
            FormFeature.Wish.ChangeName(
                fieldValue = event.fieldName
            )
        }

        is FormMainListUiEvent.LinkOpened -> {
            FormFeature.Wish.Link(
                url = event.link
            )
        }

        is FormMainListUiEvent.Cancel -> {
            FormFeature.Wish.ResetForm
        }
    }
}
