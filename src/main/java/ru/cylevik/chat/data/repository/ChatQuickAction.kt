package ru.cylevik.chat.data.repository

import ru.cylevik.chat.presentation.presenter.ChatQuickReplyData

/** A quick reply offered with a message or a history page. */
typealias ChatQuickAction = ChatQuickReplyData
