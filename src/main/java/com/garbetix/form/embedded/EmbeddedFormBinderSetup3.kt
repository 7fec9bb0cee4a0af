/*
 * Turns a permission-result UI event into a contacts permission-result wish that carries the
 * granted flag; every other UI event maps to null.
 */
package com.garbetix.form.embedded

import com.garbetix.form.EmbeddedFormBinder
import com.garbetix.form.EmbeddedFormUiEvent
import com.garbetix.form.mvi.contacts.ContactsFeature

internal class EmbeddedFormBinderSetup3(
    private val receiver: EmbeddedFormBinder
) : (EmbeddedFormUiEvent) -> ContactsFeature.Wish? {
    override fun invoke(p1: EmbeddedFormUiEvent): ContactsFeature.Wish? {
        with(receiver) {
            // The smart cast after the type check is what makes the granted flag readable here.
            return if (p1 is EmbeddedFormUiEvent.PermissionResultEvent)
                ContactsFeature.Wish.PermissionResult(p1.granted)
            else null
        }
    }
}
