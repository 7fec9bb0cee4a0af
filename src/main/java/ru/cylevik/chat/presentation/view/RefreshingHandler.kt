/*
 * Sets swipeRefresh's refreshing state from the flag, and does nothing while the binding is null.
 */
package ru.cylevik.chat.presentation.view

internal class RefreshingHandler(
    private val receiver: ChatFragmentInternal,
) : (Boolean) -> Unit {
    override fun invoke(isRefreshing: Boolean) = with(receiver) {
        binding?.swipeRefresh?.isRefreshing = isRefreshing
    }
}
