/*
 * An outgoing plain-message holder that adds nothing to OutgoingVH's message, status and error
 * binding.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.view.View
import com.bumptech.glide.RequestManager
import ru.cylevik.chat.presentation.model.rows.OutgoingSimpleRow

class OutgoingSimpleVH(view: View, glide: RequestManager) :
    OutgoingVH<OutgoingSimpleRow>(view, glide)
