/*
 * Blocks parent interception when horizontal movement is at least vertical, ties included.
 */
package ru.zenrolio.ui.nested_recycler_view

class HorizontalDisallowInterceptStrategy : DisallowInterceptStrategy {
    override fun shouldDisallowIntercept(dx: Int, dy: Int) = dx >= dy
}
