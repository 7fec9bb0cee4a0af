/*
 * Routes a click on an attachment view to one of two callbacks on its AttachmentVH, chosen by
 * kind.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.view.View

/**
 * [kind]: 0 — клик по вложению, иначе — отмена загрузки.
 */
internal class AttachmentClickListener(
    private val holder: AttachmentVH,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> holder.onItemClick()
            else -> holder.onRetry?.invoke()
        }
    }
}
