/*
 * Callable wrapper that runs the optional onScrolled callback, if there is one, when it is
 * invoked.
 */
package ru.zenrolio.list.core.adapter

private class RecyclerViewScrollManagerScrollToPosition1(
    private val onScrolled: (() -> Unit)?,
    private val manager: RecyclerViewScrollManager
) : () -> Unit {
    override fun invoke() {
        onScrolled?.invoke()
    }
}
