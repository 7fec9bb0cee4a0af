/*
 * Holds the views for a list item showing inline buttons: the Flow helper found by its layout id,
 * the click listener, and a button list that starts empty.
 */
package ru.cylevik.chat.presentation.model.rows

import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import ru.cylevik.chat.R
import ru.cylevik.chat.presentation.view.InlineClickListener

class InlineButtonsVH(
    view: View,
    val clickListener: InlineClickListener
) : RecyclerView.ViewHolder(view) {

    val inlineButtonsFlow: Flow = view.findViewById(R.id.item_chat_inline_buttons)
    val buttons = mutableListOf<View>()
}
