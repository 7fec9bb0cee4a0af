/*
 * Ids are added or removed one at a time or as sets, cleared all at once, read back as a set, or
 * taken one at a time through getNextId.
 */
package com.elvevan.android.push_lite.repo.push.local.messages.idsstorage

/**
 * A persistent set of message ids (waiting for sync, processed, ...).
 */
interface IdsStorage {
    fun addId(messageId: String)

    fun addIdsSet(messageIds: Set<String>)

    fun removeId(messageId: String)

    fun removeAllIds()

    fun removeIds(messageIds: Set<String>)

    fun getAllIds(): Set<String>

    fun getNextId(): String
}
