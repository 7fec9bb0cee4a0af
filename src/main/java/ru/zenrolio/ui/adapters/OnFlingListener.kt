package ru.zenrolio.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sign

/**
 * RecyclerView.OnFlingListener для случая превышения заданной скорости.
 *
 * @param recyclerView RecyclerView, который вызвал событие.
 */
class OnFlingListener(private val recyclerView: RecyclerView) : RecyclerView.OnFlingListener() {

    // Переопределяемый метод для обработки события фикса превышения скорости.
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        // A faster fling is replaced by one at 7500 in the same direction. The replacement is not
        // above the limit, so it is not intercepted again.
        if (abs(velocityX) > 7500) {
            val newVelocityX = sign(velocityX.toDouble()).toInt() * 7500
            recyclerView.fling(newVelocityX, velocityY)
            return true
        }
        // false lets RecyclerView run its default fling.
        return false
    }

    companion object
}
