/*
 * Ties incoming plain-message rows to the shared IncomingVH binding, adding no behaviour of its
 * own.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.view.View
import com.bumptech.glide.RequestManager
import ru.cylevik.chat.presentation.model.rows.IncomingMessageRow

internal class IncomingMessageVH(
    view: View,
    glide: RequestManager
) : IncomingVH<IncomingMessageRow>(view, glide)
