/*
 * Incoming holder for welcome rows. It adds a welcome menu whose chosen text is reported together
 * with the bound message id; no event is sent before a row has been bound.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.view.View
import com.bumptech.glide.RequestManager
import ru.cylevik.chat.presentation.model.rows.IncomingWelcomeRow

internal class IncomingWelcomeVH(view: View, glide: RequestManager) :
    IncomingVH<IncomingWelcomeRow>(view = view, glide = glide) {

    val welcomeMenu: WelcomeMenuVH =
        WelcomeMenuVH(view = view) { text ->
            chatId?.let { chatId ->
                eventListener?.invoke(
                    this,
                    ChatAdapter.WelcomeMenuOptionChosenEvent(
                        text,
                        chatId
                    )
                )
            }
        }

    /**
     * A non-empty welcome menu also pins the avatar to the bottom, even when there is no icon URL.
     */
    override fun isBottomAligned(row: IncomingWelcomeRow): Boolean =
        super.isBottomAligned(row = row) || row.data.welcomeMenu.orEmpty().isNotEmpty()
}
