/*
 * Implements PushRepo only by exposing a remote data source and a preference store as overridden
 * constructor properties, adding no logic of its own.
 */
package com.elvevan.android.push_lite.repo.push

import androidx.annotation.RestrictTo

import com.elvevan.android.push_lite.repo.push.local.PreferenceStore
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class LitePushRepoImpl(
    override val remoteApi: LitePushRemoteDataSource,
    override val localPreferences: PreferenceStore
): PushRepo
