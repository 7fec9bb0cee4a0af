/*
 * Binds ProductRow items to the form_item layout for a delegate-based adapter. matches claims only
 * ProductRow, createViewHolder builds a FormRowViewHolder whose selectable flag comes from
 * reselectEnabled, and onBindRow copies the row data into the binding, showing or hiding each
 * optional view. Clicks on the cards and reload views go back to the adapter as RowItemType
 * events.
 */
package com.garbetix.form

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.garbetix.form.adapter.DelegateBaseAdapter

class FormRowDelegate(
    private val reselectEnabled: Boolean = true,
) : DelegateBaseAdapter.AdapterDelegate<ProductRow, FormRowDelegate.FormRowViewHolder>() {


    override fun onBindRow(holder: FormRowViewHolder, row: ProductRow) {
        holder.binding.run {
            val name = row.data.name
            // With a payment system name, that name becomes the title and the row name moves to
            // the second line; otherwise the row name is the title and the second line is hidden.
            if (row.data.paymentSystemName != null) {
                title.text = row.data.paymentSystemName
                this.name.text = name
                this.name.isVisible = true
            } else {
                title.text = name
                this.name.isVisible = false
            }
            suffix.text = row.data.suffix
            suffix.setViewVisible(!row.data.suffix.isNullOrEmpty())
            sum.text = row.data.sum
            sum.setViewVisible(!row.data.sum.isNullOrEmpty())
            details.setViewVisible(row.data.details != null)
            details.text = row.data.details
            // Without an icon the drawable is cleared so a reused holder does not keep the
            // previous row's image.
            row.data.icon?.bind(icon) ?: run<Unit> {
                icon.setImageDrawable(null)
            }
            paymentSystemIcon.setImageResource(row.data.paymentSystemIcon)

            cards.setViewVisible(row.data.showButton)

            // A null checked state hides the checkbox and leaves it unselected.
            checkbox.setViewVisible(row.data.checked != null)
            checkbox.isSelected = row.data.checked ?: false

            reload.setViewVisible(row.data.showReload)
        }
    }

    override fun matches(row: Any): Boolean {
        return row is ProductRow
    }

    override fun createViewHolder(parent: ViewGroup): FormRowViewHolder {
        return FormRowViewHolder(parent, reselectEnabled)
    }

    class RowItemType : DelegateBaseAdapter.Event2

    class FormRowViewHolder(
        parent: ViewGroup,
        selectable: Boolean,
    ) : DelegateBaseAdapter.VH(parent, R.layout.form_item, selectable) {

        val binding = FormItemBinding.bind(itemView)

        init {
            // Clicks on cards and on reload send the same RowItemType event.
            binding.cards.setOnClickListener {
                dispatchEvent(RowItemType())
            }
            binding.reload.setOnClickListener {
                dispatchEvent(RowItemType())
            }
        }

        companion object {
            const val ROW_TYPE = 0
        }
    }

}
