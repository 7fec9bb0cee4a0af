/*
 * Adapter delegate that claims TransactionRow items and shows them using the transaction layout.
 * createViewHolder inflates the view and binds it once per holder. onBindRow then fills the icon,
 * date, colored status label and amount from the row's content on every rebind.
 */
package com.garbetix.form

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.garbetix.form.adapter.DelegateBaseAdapter

class TransactionDelegate : DelegateBaseAdapter.AdapterDelegate<TransactionRow, TransactionDelegate.TransactionViewHolder>() {

    override fun matches(row: Any): Boolean {
        return row is TransactionRow
    }

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        return TransactionViewHolder(parent)
    }

    override fun onBindRow(holder: TransactionViewHolder, row: TransactionRow) {
        val data = row.content
        with(Glide.with(holder.itemView)) {
            // Clearing first cancels any pending image load on a recycled holder, so an icon from
            // a previous row cannot appear on this one.
            clear(holder.binding.icon)
            load(data.icon).into(holder.binding.icon)
        }
        holder.binding.date.text = data.date
        holder.binding.statusLabel.text = data.statusLabel
        // Successful transactions get colorSuccess for their status text, and all others get
        // colorFraudHigh.
        holder.binding.statusLabel.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (data.success) R.color.colorSuccess else R.color.colorFraudHigh
            )
        )
        holder.binding.amount.text = data.amount
    }

    class TransactionViewHolder(parent: ViewGroup) : DelegateBaseAdapter.VH(parent, R.layout.transaction, false) {
        val binding = TransactionBinding.bind(itemView)
    }
}
