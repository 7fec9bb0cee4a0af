/*
 * Shows a horizontally scrolling row of ChipAnimated chips, one per number in Data.listItems, each
 * labelled with the installment plural for that number. setData clears the chip group, stores the
 * callback list, and hands each item to addChipToGroup together with its icon and whether it
 * counts as active. A tap recolours every other chip as inactive and the tapped one as active,
 * then calls the callback whose list position equals the chip's child index. Chips and callbacks
 * are paired only by position, so chips must be added in the same order as listOnItemClicked.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.core.view.children
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewTextInOvalBlueItemChipBinding

class ActiveAmountPartWithInChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Per-chip click callbacks, matched to chips by child position in the chip group; replaced
     * only when setData gets past its index check.
     */
    private var clickCallbacks: List<RowCallback<*>?> = listOf()

    init {
        View.inflate(context, R.layout.view_text_in_oval_blue_item_chip, this)
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    /**
     * Declared after the init block so it runs after the layout is inflated into this view, since
     * bind needs the chip group to exist as a child already.
     */
    private val binding: ViewTextInOvalBlueItemChipBinding =
        ViewTextInOvalBlueItemChipBinding.bind(this)

    private fun addChipToGroup(
        iconDrawable: Drawable?,
        amountOfPayment: Number,
        isActive: Boolean,
        isGrey: Boolean,
    ) {
        val chip = ChipAnimated(context)
        with(chip.binding.chip) {
            // toInt truncates the number for both the plural choice and the shown value, so 2.5
            // reads as 2.
            text = context.resources.getQuantityString(
                R.plurals.installment,
                amountOfPayment.toInt(),
                amountOfPayment.toInt(),
            )
            if (iconDrawable != null) {
                chipIcon = iconDrawable
                chipIconSize = resources.getDimension(R.dimen.selection_chip_icon_size)
            }
            isChipIconVisible = (iconDrawable != null)
        }

        // On each tap the group's children are recoloured one by one; children that are not
        // ChipAnimated are left as they are.
        chip.onChipClicked = {
            binding.chipGroupForItems.children
                .filter { it != chip }
                .forEach {
                    (it as? ChipAnimated)?.applyInactiveColors(isGrey)
                }

            chip.applyActiveColors(isGrey)

            try {
                val chipIndex = binding.chipGroupForItems.indexOfChild(chip)
                // An index past the end of clickCallbacks throws and is caught below, so the tap
                // still recolours and selects the chip without calling anything; a null entry also
                // calls nothing.
                val clickCallback = clickCallbacks[chipIndex]?.callback as ((Int) -> Unit)?
                clickCallback?.invoke(chipIndex)
            } catch (_: Exception) { }
            chip.isSelected = true
        }

        if (isActive) {
            chip.applyActiveColors(isGrey)
        } else {
            chip.applyInactiveColors(isGrey)
        }

        binding.chipGroupForItems.addView(chip)

        // Wrap-content width lets the chip group grow wider than this view, so the row can scroll
        // horizontally.
        binding.chipGroupForItems.layoutParams =
            FrameLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT,
            )
    }

    fun setData(data: Data) {
        // Existing chips are cleared whenever the group holds any, so the new list replaces them.
        if (binding.chipGroupForItems.childCount > 0) {
            binding.chipGroupForItems.removeAllViews()
        }

        // Returns with the group already cleared, so an out-of-range chosenIndexChip leaves no
        // chips and keeps the previous callbacks.
        if (data.listItems.size <= data.chosenIndexChip) {
            return
        }

        clickCallbacks = data.listOnItemClicked

        data.listItems.forEach { currentItem ->

            val isActiveChip = try {
                // Active is decided by value, not position: with items [3, 6, 3] and
                // chosenIndexChip 0, both chips for 3 are active. A negative chosenIndexChip
                // throws here for every item, so each item is skipped and no chips are added.
                currentItem == data.listItems[data.chosenIndexChip]
            } catch (_: Exception) {
                return@forEach
            }

            val iconDrawable = data.listIconsDrawable

            try {
                // The icon is taken from the first position holding an equal value, so in [3, 6,
                // 3] the second 3 also gets icon 0; if the icon list has no entry at that
                // position, the exception is caught and this item gets no chip.
                val iconForItem = iconDrawable[data.listItems.indexOf(currentItem)]
                addChipToGroup(iconForItem, currentItem, isActiveChip, data.isGrey)
            } catch (_: Exception) { }
        }
    }

    data class Data(
        val listItems: List<Number>,
        val isGrey: Boolean,
        val listIconsDrawable: List<Drawable?>,
        val listOnItemClicked: List<RowCallback<*>?>,
        val chosenIndexChip: Int,
    )
}
