/*
 * On click, jumps the chat list straight to its first position with no offset.
 */
package ru.cylevik.chat.presentation.view

import android.view.View
import ru.cylevik.chat.databinding.ChatScreenBinding

private class ScrollToTopAction(private val binding: ChatScreenBinding, private val fragment: ChatFragmentInternal) : (View) -> Unit {
    override fun invoke(it: View) {
        // Stopping any fling first keeps momentum from carrying the list away from position 0.
        binding.recyclerView.stopScroll()
        fragment.layoutManager.scrollToPositionWithOffset(0, 0)
    }
}
