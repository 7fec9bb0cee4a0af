/*
 * Binds a ChipsRow into the ChipGroup that the view holder inflates from R.layout.chip_groups.
 * Rather than rebuilding the chips, it reuses the group's existing Chip children. Those chips are
 * updated in place, surplus ones are hidden and missing ones are created, and each visible chip
 * gets a RowClickListener for its entry. Chips are never removed, so the group only grows, and
 * hidden chips reappear on a later bind that has more values.
 */
package com.garbetix.form

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.garbetix.form.adapter.DelegateBaseAdapter

class ChipRowDelegate : DelegateBaseAdapter.AdapterDelegate<ChipsRow, ChipRowDelegate.ChipRowViewHolder>() {

    override fun matches(row: Any): Boolean {
        return row is ChipsRow
    }

    override fun createViewHolder(parent: ViewGroup): DelegateBaseAdapter.VH {
        return ChipRowViewHolder(
            parent
        )
    }

    override fun onBindRow(holder: ChipRowViewHolder, row: ChipsRow) {
        holder as ChipRowViewHolder
        row as ChipsRow
        val item = row.data
        val chipGroup = holder.binding.chipGroup
        
        with(chipGroup) {
            val dataChipsCount = item.values.count()
            val uiChipCount = childCount

            // reuse the chips that are already present
            for (i in 0..minOf(uiChipCount, dataChipsCount)-1) {
                val chip = getChildAt(i) as Chip
                val entry = item.values[i]
                chip.text = entry.value
                chip.setOnClickListener(RowClickListener(holder, entry))
                chip.isVisible = true
            }
            // hide the chips that have no data
            for (i in dataChipsCount until uiChipCount) {
                val chip = getChildAt(i) as Chip
                chip.isVisible = false
            }
            // add the chips that are still missing
            for (i in uiChipCount until dataChipsCount) {
                val chip = Chip(context)
                addView(chip)
                val entry = item.values[i]
                chip.text = entry.value
                chip.setOnClickListener(RowClickListener(holder, entry))
                chip.isVisible = true
            }
        }

    }


    class ChipRowItem(val text: String) : DelegateBaseAdapter.Event2


    class ChipRowViewHolder(parent: ViewGroup) :
        DelegateBaseAdapter.VH(parent, R.layout.chip_groups, false) {
        val binding = ChipGroupsBinding.bind(itemView as ChipGroup)

        companion object {
            const val VIEW_TYPE = 0
        }
    }

}
