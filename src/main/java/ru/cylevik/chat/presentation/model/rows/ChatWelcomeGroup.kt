/*
 * Chat list row for the welcome group, carrying nothing but its id.
 */
package ru.cylevik.chat.presentation.model.rows

public class ChatWelcomeGroup( id: String ) : ChatRow( id ) {

    public companion object
}
