package ru.cylevik.chat.presentation.view.adapter

import android.view.View

/**
 * [kind]: 0 — клик по цитате, иначе — клик по картинке вложения.
 */
internal class QuoteClickListener(
    private val holder: QuoteVH,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> holder.onQuoteClick()
            else -> holder.imageUrl?.let {
                holder.onPhotoClick(it)
            }
        }
    }
}
