/*
 * Shows a horizontally scrolling row of Material chips, one per number in listItems, labelled with
 * the installment plural and styled here in either a grey or a blue variant. Only the chip whose
 * item first appears at position indexIcon gets iconDrawable. A tap only marks that chip as
 * selected, and each setData call removes all chips and rebuilds them.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewTextInOvalBlueItemChipBinding

class AmountPartInChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_text_in_oval_blue_item_chip, this)
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    private val binding = ViewTextInOvalBlueItemChipBinding.bind(this)

    fun setData(data: Data) {
        binding.chipGroupForItems.removeAllViews()
        data.listItems.forEach { currentItem ->

            val isActiveChip = data.indexIcon?.let { index ->
                data.listItems.indexOf(currentItem) == index
            }

            // Matching uses the first position of an equal value, so with [3, 6, 3] and indexIcon
            // 2 no chip gets the icon because indexOf(3) is 0; a null indexIcon makes isActiveChip
            // null and no icon is shown.
            val iconForItem: Drawable? = if (isActiveChip == true) data.iconDrawable else null

            Chip(context).apply {
                // toInt truncates the number, so 2.5 picks the plural form and the shown value for
                // 2.
                text = context.resources.getQuantityString(
                    R.plurals.installment,
                    currentItem.toInt(),
                    currentItem.toInt(),
                )
                chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        if (data.isGrey) R.color.grey else R.color.blue_01,
                    ),
                )

                // Only the grey variant gets an outline; no stroke is set here for blue chips.
                if (data.isGrey) {
                    chipStrokeColor =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_03))
                    chipStrokeWidth = resources.getDimension(R.dimen.chip_stroke_width)
                }

                setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            if (data.isGrey) R.color.grey_text else R.color.fida_black,
                        ),
                    ),
                )
                chipCornerRadius = resources.getDimensionPixelSize(R.dimen.radius_s).toFloat()
                chipMinHeight = resources.getDimensionPixelSize(R.dimen.chip_min_height).toFloat()
                // Icon visibility follows whether a drawable was chosen for this chip, so chips
                // without one show no icon.
                isChipIconVisible = (iconForItem != null)
                chipIcon = iconForItem
                chipIconSize = resources.getDimension(R.dimen.selection_chip_icon_size)
                // Not checkable, so the chip shows no checked state, and selection comes only from
                // isSelected in the click listener.
                isCloseIconVisible = false
                isClickable = true
                isCheckable = false
                setOnClickListener {
                    // Other chips are not deselected here, so several chips can stay selected
                    // until setData rebuilds them.
                    this.isSelected = true
                }
            }
                .run { binding.chipGroupForItems.addView(this) }

            // Set on each pass to wrap content so the group can grow wider than this view and
            // scroll; with an empty listItems it is never set.
            binding.chipGroupForItems.layoutParams =
                FrameLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT,
                )
        }
    }

    data class Data(
        val listItems: List<Number>,
        val isGrey: Boolean,
        val iconDrawable: Drawable?,
        val indexIcon: Int?,
    )

    companion object {
        const val defaultIndex = 0
    }
}
