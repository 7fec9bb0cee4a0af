/*
 * When invoked, navigates the chat fragment to the web view screen for the stored link, using the
 * generated direction and navigateWithDirections.
 */
package ru.cylevik.chat.presentation.view

import androidx.navigation.fragment.findNavController
import ru.cylevik.chat.extensions.navigateWithDirections

private class OpenLinkAction(
    private val link: String,
    private val fragment: ChatFragmentInternal,
) : () -> Unit {

    override fun invoke() {
        val link = link
        val direction = ChatFragmentInternalDirections.actionChatFragmentToWebViewFragment(link)
        fragment.findNavController().navigateWithDirections(direction)
    }
}
