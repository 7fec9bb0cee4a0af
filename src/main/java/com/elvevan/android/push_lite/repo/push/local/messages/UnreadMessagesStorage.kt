package com.elvevan.android.push_lite.repo.push.local.messages

import android.content.SharedPreferences

/**
 * Ids are kept under the key "UnreadMessageSet", separate from the other storages.
 */
class UnreadMessagesStorage(sharedPreferences: SharedPreferences) :
    MessagesStorage(sharedPreferences, UNREAD_MESSAGES) {
    companion object {
        private const val UNREAD_MESSAGES = "UnreadMessageSet"
    }
}
