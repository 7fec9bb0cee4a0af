/*
 * Binds a FieldItem to a checkbox row. The title and HTML hint switch to the error color when the
 * item is invalid, and the checkbox shows the stored state with a two-color thumb tint. The
 * holder's binding2 flag brackets each bind, so the checked-change listener can tell binding from
 * user input. Link taps in the hint go to the holder's eventHandler as CheckboxLinkAction.
 */
package com.garbetix.form.adapter.delegate

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.garbetix.form.CheckboxBinding
import com.garbetix.form.FieldItem
import com.garbetix.form.R
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.adapter.DelegateBaseAdapter.AdapterDelegate
import com.garbetix.form.adapter.DelegateBaseAdapter.Event2
import com.garbetix.form.setForegroundDrawable
import com.garbetix.form.setHtmlText
import com.garbetix.form.setViewVisible

internal class CheckboxDelegate : AdapterDelegate<FieldItem, CheckboxDelegate.VH>() {

    override fun createViewHolder(parent: ViewGroup): VH = VH(parent)

    /**
     * Accepts every FieldItem, with no further check on its content.
     */
    override fun matches(row: Any): Boolean = row is FieldItem

    override fun onBindRow(holder: VH, row: FieldItem) {
        val item = row.data

        // This is set before checkbox.isChecked is assigned, because that assignment fires the
        // listener synchronously; binding2 is cleared once all views are set.
        holder.binding2 = true
        holder.binding.apply {
            title.setViewVisible(item.title != null)
            title.text = item.title
            title.setTextColor(ContextCompat.getColor(title.context, if (item.isValid)
                R.color.tp_form_title_color else R.color.tp_form_error_title_color))

            hint.setViewVisible(item.hint != null)
            item.hint?.let {
                hint.setHtmlText(it) { link ->
                    holder.eventHandler?.invoke(holder, CheckboxLinkAction(link))
                }
            }
                ?: run { hint.text = null }
            hint.setTextColor(ContextCompat.getColor(hint.context, if (item.isValid)
                R.color.tp_form_label_color else R.color.tp_form_error_title_color))

            checkbox.isChecked = item.checked
            // A state list uses the first entry whose states match. Checked thumbs take
            // item.color, and the empty state set matches everything else, so unchecked thumbs
            // take accentColor. Swapping the two entries would make every thumb use the first
            // color.
            checkbox.thumbTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                ),
                intArrayOf(item.color, holder.accentColor)
            )
            holder.binding2 = false
        }
    }

    internal class CheckboxLinkAction(val link: String) : Event2
    internal class CheckboxCheckedAction(val checked: Boolean) : Event2

    internal class VH(parent: ViewGroup) : DelegateBaseAdapter.VH(parent,
        R.layout.tp_form_item_checkbox, true) {

        val binding: CheckboxBinding
        /**
         * This is resolved once per holder, not on every bind.
         */
        val accentColor = ContextCompat.getColor(itemView.context, R.color.tp_form_checkbox_accent)
        var binding2 = false

        init {
            binding = CheckboxBinding.bind(itemView)
            binding.root.setForegroundDrawable()
            // A tap on the row toggles its switch; only a user's change (not onBindRow) reaches the form.
            binding.root.setOnClickListener { binding.checkbox.toggle() }
            with(binding.checkbox) {
                setOnCheckedChangeListener { _, checked ->
                    if (!binding2) dispatchEvent(CheckboxCheckedAction(checked))
                }
            }
            // Without this movement method, the spans set by setHtmlText would show as links but
            // taps would not reach them.
            binding.hint.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
