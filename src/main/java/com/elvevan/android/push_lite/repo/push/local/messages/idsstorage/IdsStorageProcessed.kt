package com.elvevan.android.push_lite.repo.push.local.messages.idsstorage

import android.content.SharedPreferences
import com.elvevan.android.push_lite.logger.Logger

class IdsStorageProcessed(private val sharedPreferences: SharedPreferences,
                          private val storageId: String): IdsStorageDefault(sharedPreferences, storageId) {

    companion object {
        const val TAG = "IdsStorageProcessed"
        const val MAX_STORAGE_SIZE = 50
    }

    override val tag = TAG

    /**
     * Only the stored ids carried over are capped; new ids are never dropped. With 60 stored and 3
     * new, no overlap, 53 ids are written.
     */
    override fun addIdsSet(messageIds: Set<String>) {
        val updatedIdsSet = messageIds.toMutableSet()
        if (sharedPreferences.contains(storageId)) {
            val existedIdsSet = getStringSet(storageId)

            if (existedIdsSet.isNotEmpty()) {
                if (existedIdsSet.size > MAX_STORAGE_SIZE) {
                    Logger.d("$tag: max storage size more than $MAX_STORAGE_SIZE")
                    // take() on a HashSet keeps any 50 ids, not the newest or oldest.
                    val limitedIdsSet = existedIdsSet.take(MAX_STORAGE_SIZE)
                    updatedIdsSet.addAll(limitedIdsSet)
                } else {
                    updatedIdsSet.addAll(existedIdsSet)
                }
            }
        }

        Logger.d("$tag: add ids to storage: $updatedIdsSet")
        putStringSet(storageId, updatedIdsSet)
    }
}
