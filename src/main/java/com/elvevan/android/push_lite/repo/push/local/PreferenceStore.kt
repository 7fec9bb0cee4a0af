/*
 * Contract for the library's persisted state: device and installation identifiers, public key,
 * tokens, library version, per-server sync tokens and sets of message ids. It also checks whether
 * incoming pushes are duplicates and holds session keys. Unread and received message ids each have
 * add, get and remove methods.
 */
package com.elvevan.android.push_lite.repo.push.local

import androidx.annotation.RestrictTo

import com.elvevan.android.push_lite.tokens.TokensData

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface PreferenceStore {

	fun setInstallationUid(installationUid: String?)
	fun getInstallationUid(): String?

	fun setDeviceAddress(deviceAddress: String?)
	fun getDeviceAddress(): String?

	fun putTokensData(tokensData: TokensData?)
	fun getTokensData(): TokensData?

	fun setSyncToken(syncToken: String, serverId: String)
	/**
	 * Nullable here, although LitePreferenceStore always returns a non-null String.
	 */
	fun getSyncToken(serverId: String): String?

	fun setLibVersion(libVersion: String?)
	fun getLibVersion(): String?

	fun setLocalPushToken(registrationId: String?)
	fun getLocalPushToken(): String?

	fun getDeviceUuid(): String
	fun setDeviceUuid(deviceUid: String)
	fun generateNewUuid(): String

	fun setPublicKey(publicKey: String?)
	fun getPublicKey(): String?

	fun addUnreadMessageIds(ids: Set<String>)
	fun getUnreadMessageIds(): Set<String>
	fun removeUnreadMessages()

	fun addReceivedMessageIds(ids: Set<String>)
	fun getReceivedMessageIds(): Set<String>
	fun removeReceivedMessages()
	fun removeReceivedMessages(ids: Set<String>)

	fun addSessionKey(sessionKey: String?)

	fun containsSessionKey(sessionKey: String?): Boolean

	fun getLastSessionKey(): String?

	fun isPushReceived(serverMessageId: String?): Boolean

	fun markPushReceived(serverMessageId: String?)

	fun isTechnicalPushReceived(serverMessageId: String?): Boolean

	fun markTechnicalPushReceived(serverMessageId: String?)

}
