/*
 * Parcelable dialog settings: the result key, an optional toolbar title, whether the search field
 * shows, and the selectable countries.
 */
package com.garbetix.form.mvi.field

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CountryCodeDialogArgs(
    val requestKey: String,
    val title: String?,
    val autoFocus: Boolean,
    val items: ArrayList<Item>
) : Parcelable {

    @Parcelize
    class Item(
        val iconUrl: String,
        val name: String,
        val code: String
    ) : Parcelable
}
