/*
 * A chat row that carries one ChatOptionWidget under its id.
 */
package ru.cylevik.chat.presentation.model.rows

import ru.cylevik.chat.presentation.model.widget.ChatOptionWidget

class OptionWidgetRow(
    id: String,
    val widget: ChatOptionWidget
) : ChatRow(id)
