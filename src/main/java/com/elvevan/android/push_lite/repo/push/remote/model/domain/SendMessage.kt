/*
 * Pairs a message id with the time that message was sent.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.domain

internal data class SendMessage(
    val messageId: String,
    val sentAt: SentAt
)
