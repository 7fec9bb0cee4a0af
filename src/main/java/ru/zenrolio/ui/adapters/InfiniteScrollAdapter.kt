package ru.zenrolio.ui.adapters

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.zenrolio.ui.extensions.setVisibleIf
import ru.zenrolio.ui.model.SquareIconItemThreeImagesData
import ru.zenrolio.ui.views.SquareItemView

/**
 * Адаптер для бесконечной прокрутки в горизонтальном RecyclerView.
 *
 * @param view Главный RecyclerView.
 * @param layoutManager Менеджер компоновки RecyclerView.
 * @param listSize Размер списка.
 */
@Suppress("UNCHECKED_CAST", "TooGenericExceptionCaught")
class InfiniteScrollAdapter(
    view: RecyclerView,
    layoutManager: LinearLayoutManager,
    private val listSize: Int,
    padding: Int,
) :
    ListAdapter<SquareIconItemThreeImagesData, RecyclerView.ViewHolder>
        (object : DiffUtil.ItemCallback<SquareIconItemThreeImagesData>() {
        /**
         * Items with the same id are treated as the same entry, even if their contents changed.
         */
        override fun areItemsTheSame(
            oldItem: SquareIconItemThreeImagesData,
            newItem: SquareIconItemThreeImagesData
        ): Boolean = oldItem.id == newItem.id

        /**
         * Decides whether an item with the same id must be rebound.
         */
        override fun areContentsTheSame(
            oldItem: SquareIconItemThreeImagesData,
            newItem: SquareIconItemThreeImagesData
        ): Boolean = oldItem == newItem
    }) {

    // Возвращает максимальное значение, чтобы список прокручивался бесконечно.
    override fun getItemCount(): Int = if (listSize == 0) 0 else Int.MAX_VALUE

    // Используется модуло для определения реального размера коллекции.
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        try {
            // Maps the virtual position onto the real list, e.g. listSize 3 and position 7 give
            // item 1. If listSize is larger than the submitted list, an exception is printed and
            // the holder keeps its old content.
            myViewHolder.bind(getItem(position % listSize))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MyViewHolder(SquareItemView(parent.context))


    // Класс ViewHolder для элемента списка.
    @Suppress("CAST_NEVER_SUCCEEDS")
    inner class MyViewHolder(val squareItemView: SquareItemView) :
        RecyclerView.ViewHolder(squareItemView) {
        fun bind(item: SquareIconItemThreeImagesData) {
            // Destructuring needs at least two images. With fewer, an exception is thrown and
            // caught in onBindViewHolder.
            val (bitmap1, bitmap2) = item.imageList
            // The third image is optional. Its slot is hidden when it is missing.
            val bitmap3 = item.imageList.getOrNull(2) as Bitmap?
            squareItemView.apply {
                binding.squareItemImage1.setImageBitmap(bitmap1 as Bitmap)
                binding.squareItemImage2.setImageBitmap(bitmap2 as Bitmap)
                binding.squareItem3.setVisibleIf(bitmap3 != null)
                bitmap3?.let { binding.squareItemImage3.setImageBitmap(bitmap3) }
            }
        }
    }

    // Constructing the adapter fully wires the RecyclerView. The caller does not attach it
    // separately.
    init {
        view.addItemDecoration(OverlapItemDecoration(padding))
        // Caps fling speed at 7500 to keep scrolling through the endless list controlled.
        view.onFlingListener = OnFlingListener(view)
        view.layoutManager = layoutManager
        view.adapter = this
    }
}
