package com.garbetix.form.adapter.delegate

import android.os.Parcelable
import com.garbetix.form.ListItem
import kotlinx.parcelize.Parcelize

@Parcelize
internal class SingleChoiceRow(
    private val id: String,
    private val icon: Int,
    private val data: Data
) : ListItem, Parcelable {

    /**
     * The icon value doubles as the view type, so rows with different icons get different view
     * types.
     */
    override fun getViewType(): Int = icon
    override fun getId(): Any = id

    @Parcelize
    internal data class Data(
        val title: String?,
        val icon: Int
    ) : Parcelable
}
