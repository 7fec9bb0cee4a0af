/*
 * A Callable whose kinds 0 and 1 defer to EffectObservable27 for the wish. Other kinds require a
 * Wish.ViewOrDownloadFile and return its row's attachment, or null when the row is not a
 * MessageRow.
 */
package ru.cylevik.chat.domain.feature

import java.util.concurrent.Callable

import ru.cylevik.chat.presentation.model.rows.MessageRow

class MessageRowCallable(

    val action: Wish,

    val kind: Int,

    ) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
      0 -> EffectObservable27.callForWish(action)
      1 -> EffectObservable27.computeForWish(action)
      else -> ((action as Wish.ViewOrDownloadFile).row as? MessageRow)?.attachment
    }
}
