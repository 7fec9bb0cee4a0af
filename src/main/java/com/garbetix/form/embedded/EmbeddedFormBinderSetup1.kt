/*
 * Turns form state into a contacts wish: if any field is a phone or DRPHONE field, contacts are
 * asked to load; otherwise the result is null.
 */
package com.garbetix.form.embedded

import com.garbetix.form.EmbeddedFormBinder
import com.garbetix.form.model.Field
import com.garbetix.form.mvi.contacts.ContactsFeature
import com.garbetix.form.mvi.form.FormFeature

internal class EmbeddedFormBinderSetup1(
    private val y: EmbeddedFormBinder
) : (FormFeature.State) -> ContactsFeature.Wish? {
    override fun invoke(p1: FormFeature.State): ContactsFeature.Wish? {
        with(y) {
            with(p1) {
                val match = setOf(Field.Type.PHONE, Field.Type.DRPHONE)
                // A single matching field is enough, and an empty field list gives null.
                return if (fields.any { match.contains(it.type) }) ContactsFeature.Wish.LoadContacts()
                else null
            }
        }
    }
}
