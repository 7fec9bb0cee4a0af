package ru.cylevik.chat.presentation.util

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Интерфейс для view holder элемента сообщения.
 * Имеет набор методов для отработки свайпа.
 */
internal interface SwipedViewHolder {

    /**
     * Подготовка к свайпу.
     */
    fun prepareSwipe()

    /**
     * Отрисовка свайпа.
     *
     * @param canvas канвас, на котором находится свайпаемый элемент.
     * @param recyclerView рекуклер view.
     * @param dX горизонтальный сдвиг.
     */
    fun drawSwipe(canvas: Canvas, recyclerView: RecyclerView, dX: Float)

    /**
     * Завершаем свайп и сброс в исходное состояние.
     */
    fun resetSwipe()
}
