/*
 * Turns ButtonItem rows into themed button views for the delegate adapter: matches accepts only
 * ButtonItem rows, the holder applies theme styling once when created, and onBindRow only sets the
 * label on each bind.
 */
package com.garbetix.form

import android.view.ViewGroup
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.di.FormTheme

class ButtonItemDelegate(private val formTheme: FormTheme) :
    DelegateBaseAdapter.AdapterDelegate<ButtonItem, ButtonItemDelegate.ButtonViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ButtonViewHolder =
        ButtonViewHolder(parent, formTheme)

    override fun matches(row: Any): Boolean = row is ButtonItem

    override fun onBindRow(holder: ButtonViewHolder, row: ButtonItem) {
        val button = row.data
        holder.binding.button.text = button.label
    }

    class ButtonViewHolder(
        parent: ViewGroup,
        formTheme: FormTheme
    ) : DelegateBaseAdapter.VH(
        parent,
        R.layout.button,
        true
    ) {
        val binding: ButtonBinding = ButtonBinding.bind(this@ButtonViewHolder.itemView)

        init {
            with(binding) {
                val resources = root.resources
                // The theme gives the corner radius in dp, so it is converted to pixels for the
                // screen's density first.
                button.cornerRadius = DimensionUtil.dpToPixels(resources, formTheme.buttonCornerRadius)
                button.isAllCaps = formTheme.buttonTextAllCaps
                // Forwards button taps to the row's root view, so a click listener on the root
                // also fires when the button is tapped.
                button.setOnClickListener {
                    root.performClick()
                }
            }
        }
    }
}
