package com.elvevan.android.push_lite.repo.push.local.messages

import android.content.SharedPreferences
import android.text.TextUtils
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class MessagesStorage(private val sharedPreferences: SharedPreferences,
                                         private val type: String) {

    /**
     * The caller's set is changed: stored ids are added into it, and that union is written back.
     */
    fun addMessageIds(messageIds: MutableSet<String>) {
        if (sharedPreferences.contains(type)) {
            val storedIdsSet = getStringSet(type)

            if (storedIdsSet.isNotEmpty()) {
                messageIds.addAll(storedIdsSet)
            }
        }
        putStringSet(type, messageIds)
    }

    val messageIds: Set<String>
        get() = getStringSet(type)

    fun removeMessageIds(messageIds: Set<String>) {
        val set = if (sharedPreferences.contains(type)) {
            val storedIdsSet = getStringSet(type)

            if (storedIdsSet.isEmpty()) {
                mutableSetOf()
            } else {
                storedIdsSet.toMutableSet().apply {
                    removeAll(messageIds)
                }
            }
        } else {
            mutableSetOf()
        }
        putStringSet(type, set)
    }

    fun clearMessageIds() {
        putStringSet(type, setOf())
    }

    /**
     * Ids are stored as one ";"-joined string, so an id containing ";" comes back as two ids.
     * Empty pieces are dropped, which makes a missing or empty value an empty set.
     */
    private fun getStringSet(key: String): Set<String> {
        val prefString = sharedPreferences.getString(key, "")!!
        val splitIds = prefString.split(SEPARATOR)
        val set: MutableSet<String> = HashSet(splitIds.size)
        for (i in splitIds) {
            if (!TextUtils.isEmpty(i)) {
                set.add(i)
            }
        }
        return set
    }

    private fun putStringSet(key: String, strings: Set<String>) {
        // This replaces the whole stored value. apply() writes to disk in the background, but
        // later reads through the same preferences see it at once.
        sharedPreferences.edit()
                .putString(key, TextUtils.join(SEPARATOR, strings))
                .apply()
    }

    companion object {
        private const val SEPARATOR = ";"
    }
}
