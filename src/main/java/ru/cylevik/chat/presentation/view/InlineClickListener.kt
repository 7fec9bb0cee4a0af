/*
 * Callback that receives the text of a tapped inline quick reply.
 */
package ru.cylevik.chat.presentation.view

fun interface InlineClickListener {

    fun onClick(text: String)
}
