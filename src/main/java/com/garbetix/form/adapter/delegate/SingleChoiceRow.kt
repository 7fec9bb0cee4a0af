/*
 * Parcelable single-choice list row. Its viewType is the constructor's icon value, so rows with
 * different icon values get different view types, separate from data.icon.
 */
package com.garbetix.form.adapter.delegate

import android.os.Parcelable
import com.garbetix.form.ListItem
import kotlinx.parcelize.Parcelize

@Parcelize
class SingleChoiceRow(
    override val id: String,
    private val icon: Int,
    val data: Data
) : ListItem, Parcelable {

    override val viewType: Int get() = icon

    @Parcelize
    data class Data(
        val title: String?,
        val icon: Int
    ) : Parcelable
}
