/*
 * Toggles the fragment's scroll-down button on every scroll event, based on the first fully
 * visible item position.
 */
package ru.cylevik.chat.presentation.view

import androidx.recyclerview.widget.RecyclerView

class ChatRecyclerScrollListener(
    private val fragment: ChatFragmentInternal
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Position 4 or more shows the button, while 0 to 3, or -1 when no item is fully visible,
        // hides it.
        if (fragment.layoutManager.findFirstCompletelyVisibleItemPosition() > 3) {
            fragment.binding?.scrollDownButton?.show()
        } else {
            fragment.binding?.scrollDownButton?.hide(HideFabVisibilityListener())
        }
    }
}
