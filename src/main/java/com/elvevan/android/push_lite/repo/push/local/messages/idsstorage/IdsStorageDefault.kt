package com.elvevan.android.push_lite.repo.push.local.messages.idsstorage

import android.content.SharedPreferences
import android.text.TextUtils
import androidx.annotation.RestrictTo
import com.elvevan.android.push_lite.logger.Logger

// For persistence storage
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class IdsStorageDefault(private val sharedPreferences: SharedPreferences,
                               private val storageId: String): IdsStorage {

    companion object {
        private const val TAG = "IdsStorageDefault"
        private const val SEPARATOR = ";"
    }

    /**
     * Open so subclasses can put their own prefix on log lines.
     */
    open val tag = TAG

    override fun addId(messageId: String) {
        Logger.d("$tag: add Id to storage: $messageId")
        addIdsSet(setOf(messageId))
    }

    /**
     * Writes the union of the new ids and the stored ids. An id already stored is kept once,
     * because both are sets.
     */
    override fun addIdsSet(messageIds: Set<String>) {
        val updatedIdsSet = messageIds.toMutableSet()

        if (sharedPreferences.contains(storageId)) {
            val existedIdsSet = getStringSet(storageId)

            if (existedIdsSet.isNotEmpty()) {
                updatedIdsSet.addAll(existedIdsSet)
            }
        }

        Logger.d("$tag: add Ids to storage: $updatedIdsSet")
        putStringSet(storageId, updatedIdsSet)
    }

    /**
     * A missing key counts as empty. Splitting "" gives one empty piece, so the else branch also
     * logs empty pieces as removed, not only the matching id.
     */
    override fun removeId(messageId: String) {
        val existedIds = sharedPreferences.getString(storageId, "") ?: ""
        val splitIds = existedIds.split(SEPARATOR)
        val set: MutableSet<String> = HashSet(splitIds.size)
        splitIds.forEach {
            if (!TextUtils.isEmpty(it) && it != messageId) {
                set.add(it)
            } else {
                Logger.d("$tag: remove from storage: $it")
            }
        }

        putStringSet(storageId, set)
    }

    override fun removeAllIds() {
        Logger.d("$tag: remove all from storage")
        putStringSet(storageId, setOf())
    }

    /**
     * Same as removeId, but any stored id found in messageIds is dropped. Ids in messageIds that
     * are not stored are ignored.
     */
    override fun removeIds(messageIds: Set<String>) {
        val existedIds = sharedPreferences.getString(storageId, "") ?: ""
        val splitIds = existedIds.split(SEPARATOR)
        val set: MutableSet<String> = HashSet(splitIds.size)
        splitIds.forEach {
            if (!TextUtils.isEmpty(it) && !messageIds.contains(it)) {
                set.add(it)
            } else {
                Logger.d("$tag: remove from storage: $it")
            }
        }

        putStringSet(storageId, set)
    }

    override fun getAllIds(): Set<String> {
        val prefString = sharedPreferences.getString(storageId, "") ?: ""
        val splitIds = prefString.split(SEPARATOR)
        val set: MutableSet<String> = HashSet(splitIds.size)
        for (i in splitIds) {
            if (!TextUtils.isEmpty(i)) {
                set.add(i)
            }
        }

        Logger.d("$tag: get ids set from storage: $set")
        return set
    }

    /**
     * HashSet order is unspecified, so this is any stored id, not the oldest. It returns "" when
     * nothing is stored.
     */
    override fun getNextId(): String {
        return getAllIds().firstOrNull() ?: ""
    }

    /**
     * An id containing ";" comes back split into two ids.
     */
    fun getStringSet(key: String): Set<String> {
        val prefString = sharedPreferences.getString(key, "") ?: ""
        val splitIds = prefString.split(SEPARATOR)
        val set: MutableSet<String> = HashSet(splitIds.size)
        for (i in splitIds) {
            if (!TextUtils.isEmpty(i)) {
                set.add(i)
            }
        }
        return set
    }

    fun putStringSet(key: String, strings: Set<String>) {
        sharedPreferences.edit()
            .putString(key, TextUtils.join(SEPARATOR, strings))
            .apply()
    }
}
