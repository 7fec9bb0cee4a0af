package com.elvevan.android.push_lite.repo.push.local.messages

import android.content.SharedPreferences
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class ReceivedPushStorage(sharedPreferences: SharedPreferences): MessagesStorage(sharedPreferences, RECEIVED_PUSH_SET) {
    companion object {
        private const val RECEIVED_PUSH_SET = "ReceivedPushSet"
    }
}
