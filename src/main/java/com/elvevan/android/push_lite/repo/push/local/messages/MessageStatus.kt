/*
 * The two states a message id can be in: UNREAD or RECEIVED.
 */
package com.elvevan.android.push_lite.repo.push.local.messages

/** Which local list a message id is kept in. */
enum class MessageStatus {
    UNREAD,
    RECEIVED,
}
