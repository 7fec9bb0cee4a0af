/*
 * Checks which row type MessageRowFabric picks. An outgoing row is simple only for non-blank text
 * with no quote. An incoming row becomes a welcome row only when its menu list has entries.
 */
package ru.cylevik.chat.presentation.model.rows

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cylevik.chat.data.repository.ChatMessageType
import ru.cylevik.chat.presentation.model.ChatQuoteScreenData
import ru.cylevik.chat.presentation.model.WelcomeMenuScreenData

/** The row kind the chat list shows for a message. */
class MessageRowFabricTest {

    /**
     * Fixes the id, time and SEND status and leaves the argument before the quote null, so only
     * the text and the quote vary between calls.
     */
    private fun outgoing(message: String?, quote: ChatQuoteScreenData? = null) =
        MessageRowFabric.createOutgoingRow("id", "m", "12:00", message, OutgoingRow.Status.SEND, null, quote)

    @Test
    fun onlyNonBlankTextWithoutQuoteOrAttachmentIsASimpleOutgoingRow() {
        assertTrue(outgoing("Привет") is OutgoingSimpleRow)
        // Whitespace-only text and null text both fall to the attachment row type.
        assertTrue(outgoing("   ") is OutgoingWithAttachmentRow)
        assertTrue(outgoing(null) is OutgoingWithAttachmentRow)
    }

    @Test
    fun aWelcomeMenuMakesAWelcomeRowAndNothingElseAPlainOne() {
        fun incoming(menu: List<WelcomeMenuScreenData>?) = MessageRowFabric.createIncomingRow(
            "id", "m", ChatMessageType.MESSAGE, "12:00", "Оператор", "Добрый день", null, null, null, null,
            IncomingRow.Status.DELIVERED, null, menu
        )
        assertTrue(incoming(listOf(WelcomeMenuScreenData("Заказы", null, emptyList()))) is IncomingWelcomeRow)
        // An empty menu list counts the same as having no menu.
        assertTrue(incoming(emptyList()) is IncomingMessageRow)
    }
}
