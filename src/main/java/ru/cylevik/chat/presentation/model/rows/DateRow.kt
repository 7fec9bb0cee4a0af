/*
 * Chat list row that shows a date as a plain string.
 */
package ru.cylevik.chat.presentation.model.rows

public class DateRow(
    id: String,
    public val date: String
) : ChatRow( id )
