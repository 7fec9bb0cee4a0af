/*
 * A closed set of effect values, each class carrying only its payload: field names with new
 * values, card number, date and CVV, links, URIs, ids and positions, plus two payload-free
 * objects.
 */
package com.garbetix.form

import android.net.Uri

sealed class FormEffect2 {
    class LinkOpened(val link: String) : FormEffect2()
    class TextInput(val text: String) : FormEffect2()
    class FieldCleared(val fieldName: String) : FormEffect2()
    class FieldIndexSelected(val fieldName: String, val index: Int) : FormEffect2()
    class FieldChanged(
        val fieldName: String,
        val value: String
    ) : FormEffect2()
    class CardFilled(
        val fieldName: String,
        val number: String,
        val date: String,
        val cvv: String
    ) : FormEffect2()
    class UriOpened(val uri: Uri) : FormEffect2()
    class IdAction(val id: String) : FormEffect2()
    class NamedAction(val name: String) : FormEffect2()
    /**
     * ById accepts an id of any type, unlike IdAction, whose id is a String.
     */
    class ById(val id: Any) : FormEffect2()
    class PositionSelected(val position: Int) : FormEffect2()
    object Dismiss : FormEffect2()
    object Cancel : FormEffect2()
}
