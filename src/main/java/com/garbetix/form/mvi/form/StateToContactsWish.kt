/*
 * Requests contacts whenever the form has any phone-type field; forms without one return null, so
 * no wish is sent.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.isPhoneType
import com.garbetix.form.mvi.contacts.ContactsFeature

internal class StateToContactsWish(private val binder: FormBinder) :
        (FormFeature.State) -> ContactsFeature.Wish? {

    override fun invoke(state: FormFeature.State): ContactsFeature.Wish? = when {
        state.fields.any { it.type.isPhoneType() } -> ContactsFeature.Wish.LoadContacts()
        else -> null
    }
}
