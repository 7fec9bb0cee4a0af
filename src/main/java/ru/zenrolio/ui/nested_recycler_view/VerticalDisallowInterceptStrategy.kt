/*
 * Blocks parent interception when vertical movement is at least horizontal, ties included.
 */
package ru.zenrolio.ui.nested_recycler_view

class VerticalDisallowInterceptStrategy : DisallowInterceptStrategy {
    override fun shouldDisallowIntercept(dx: Int, dy: Int) = dy >= dx
}
