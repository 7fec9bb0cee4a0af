/*
 * Contract for view holders that SwipeController can swipe: their swipe directions, plus draw and
 * swipe hooks.
 */
package ru.zenrolio.list.core.adapter

internal interface SwipedViewHolder {

    fun getFlags(): Int

    fun onDraw()

    fun onSwipe()

    companion object
}
