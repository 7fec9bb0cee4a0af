/*
 * Shows SliderRow rows as a titled seek bar with text labels. User drags are reported through the
 * holder's event handler as ProgressChangeEvent. The holder installs its listener once, when it is
 * created. onBindRow refreshes the texts, visibility, range, progress and tint each time an item
 * is bound to that holder.
 */
package com.garbetix.form

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.SeekBar
import com.garbetix.form.adapter.DelegateBaseAdapter.AdapterDelegate
import com.garbetix.form.adapter.DelegateBaseAdapter.Event2
import com.garbetix.form.adapter.DelegateBaseAdapter.VH

class ProgressDelegate: AdapterDelegate<SliderRow, ProgressDelegate.ProgressViewHolder>() {

    /**
     * Carries the seek bar's new progress, which lies between 0 and the bound seekBarMax.
     */
    class ProgressChangeEvent(val progress: Int): Event2

    class ProgressViewHolder(parent: ViewGroup) : VH(parent, R.layout.garbetix_progress_row, false) {
        val binding = ProgressBinding.bind(itemView)
        init {
            // The listener is set once here, not on every bind. A recycled holder therefore keeps
            // a single listener, and that listener reads whatever eventHandler is current when it
            // fires.
            binding.seekBar.setOnSeekBarChangeListener(ProgressSeekListener(this))
        }

        class ProgressSeekListener(val holder: ProgressViewHolder): SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are reported. Setting progress in onBindRow also fires this
                // callback, with fromUser false, and that must not echo back as an event.
                if (fromUser) {
                    holder.eventHandler?.invoke(holder, ProgressChangeEvent(progress))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) { }

            override fun onStopTrackingTouch(seekBar: SeekBar?) { }
        }
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        return ProgressViewHolder(parent)
    }

    override fun matches(row: Any): Boolean {
        return row is SliderRow
    }

    override fun onBindRow(holder: ProgressViewHolder, item: SliderRow) {
        holder as ProgressViewHolder
        item as SliderRow
        val data = item.data

        with(holder.binding) {
            title.text = data.title
            hint.apply {
                text = data.hint
                // The hint and currentPercent both follow showPercent, so they show or hide
                // together.
                setViewVisible(data.showPercent)
            }

            currentPercent.apply {
                setViewVisible(data.showPercent)
                text = data.currentPercent
            }

            asyncValue.text = data.asyncValue

            term.text = data.term

            middle.apply {
                // The middle label hides when its value is null. The null is still assigned
                // afterwards, which leaves empty text.
                setViewVisible(data.middle != null)
                text = data.middle
            }

            min.text = data.min
            max.text = data.max
            seekBar.apply {
                // The max is set before the progress, so the new progress is not clamped to the
                // previous row's max. For example, with an old max of 50 and a new row of max 100
                // and progress 80, the reverse order would leave the progress at 50.
                max = data.seekBarMax
                progress = data.progress

                // One colour tints both the progress track and the thumb.
                val colorStateList = ColorStateList.valueOf(data.color)
                progressTintList = colorStateList
                thumbTintList = colorStateList
            }
        }
    }
}
