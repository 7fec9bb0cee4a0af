/*
 * A single constant, the name that qualifies the binding for processed-push-id storage.
 */
package com.elvevan.android.push_lite

/** Names shared by the library's Dagger bindings. */
object Const {
    const val PUSH_PROCESSED_IDS_STORAGE = "PendingProcessedPushIdsStorage"
}
