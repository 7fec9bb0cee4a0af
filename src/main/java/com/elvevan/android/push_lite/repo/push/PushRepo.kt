/*
 * Exposes two read-only properties: the remote data source for server calls and the local
 * preference store.
 */
package com.elvevan.android.push_lite.repo.push

import com.elvevan.android.push_lite.repo.push.local.PreferenceStore
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource

/**
 * The push server's API and the library's local store, side by side.
 */
interface PushRepo {
    val remoteApi: LitePushRemoteDataSource
    val localPreferences: PreferenceStore
}
