/*
 * Maps a gesture's horizontal and vertical movement to an intercept decision.
 */
package ru.zenrolio.ui.nested_recycler_view

interface DisallowInterceptStrategy {
    fun shouldDisallowIntercept(dx: Int, dy: Int): Boolean
}
