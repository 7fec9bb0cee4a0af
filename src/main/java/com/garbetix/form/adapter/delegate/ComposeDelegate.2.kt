package com.garbetix.form.adapter.delegate

import android.view.ViewGroup
import com.garbetix.form.ComposeBinding
import com.garbetix.form.DataItem
import com.garbetix.form.ListItem
import com.garbetix.form.ListItemRow
import com.garbetix.form.R
import com.garbetix.form.TitleTextItem
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.adapter.DelegateBaseAdapter.AdapterDelegate
import com.garbetix.form.di.FormTheme

internal class ComposeDelegate(private val formTheme: FormTheme, val linkHandler: ((String) -> Unit)?) : AdapterDelegate<ListItem, ComposeDelegate.VH>() {

    override fun createViewHolder(parent: ViewGroup): VH = VH(formTheme, parent)

    override fun matches(row: Any): Boolean {
        // When the theme turns Compose off, this delegate matches no row and these row types fall
        // to other delegates.
        if (!formTheme.useCompose) return false
        return row is DataItem ||
                row is DescriptionRow ||
                row is ListItemRow ||
                row is TitleTextItem
    }

    override fun onBindRow(holder: VH, row: ListItem) {
        holder.binding.composeView.apply {
            // Calling setContent on every bind replaces whatever the previous row left in this
            // reused view.
            setContent {
                ComposeRowContent(holder, row, this@ComposeDelegate)
            }
        }
    }

    internal inner class VH(
        val formTheme: FormTheme,
        parent: ViewGroup
    ): DelegateBaseAdapter.VH(parent, R.layout.tp_form_item_compose, false) {
        val binding = ComposeBinding.bind(itemView)
    }
}
