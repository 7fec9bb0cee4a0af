/*
 * Common contract for chat entries: each exposes an OffsetDateTime date.
 */
package ru.cylevik.chat.data.repository

import java.time.OffsetDateTime

interface ChatItem {
    val date: OffsetDateTime
}
