/*
 * Applies one inset, read from resources once at construction, to every item no matter its
 * position, so items at the list's outer edges also get half the gap.
 */
package ru.cylevik.chat.presentation.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.cylevik.chat.R

/**
 * Even gap around every item of the gallery lists: half of space_8 on each side, so two
 * neighbours are space_8 apart.
 */
class SpaceItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Integer division rounds down: a space_8 of 9 px gives 4 px per side, so neighbours end up 8
     * px apart.
     */
    private val halfSpace = context.resources.getDimensionPixelSize(R.dimen.space_8) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace)
    }
}
