/*
 * Keeps session keys in a SizedLinkedHashSet created with size 100, and all three methods
 * synchronize on the instance. Null keys are never added and never found. getLastSessionKey
 * returns null whenever last() throws, for example on an empty set.
 */
package com.elvevan.android.push_lite.repo.push.local

import androidx.annotation.RestrictTo

import com.elvevan.android.push_lite.utils.SizedLinkedHashSet

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SessionKeyCache {

	private val sessionKeyCache = SizedLinkedHashSet<String>(
		SESSION_KEY_CACHE_SIZE
	)

	@Synchronized
	fun add(sessionKey: String?) =
		sessionKey?.let { sessionKeyCache.add(sessionKey) } ?: false

	@Synchronized
	fun contains(sessionKey: String?) =
		sessionKey?.let { sessionKeyCache.contains(sessionKey) } ?: false

	@Synchronized
	fun getLastSessionKey(): String? = try {
		sessionKeyCache.last()
	} catch (e: Exception) {
		null
	}

	companion object {

		private const val SESSION_KEY_CACHE_SIZE = 100

	}

}
