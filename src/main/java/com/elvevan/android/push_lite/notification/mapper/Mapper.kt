package com.elvevan.android.push_lite.notification.mapper

/** Maps a push (bundle or synced message) to a notification model. */
interface Mapper<I, O> {
    suspend fun map(input: I): O
}
