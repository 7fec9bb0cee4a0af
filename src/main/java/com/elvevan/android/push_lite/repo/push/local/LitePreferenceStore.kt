/*
 * Persists the push library's state in one private SharedPreferences file and serves it through
 * PreferenceStore. Scalar values are written on each set and kept in nullable fields that the
 * getters fill from preferences while still null. Sets of message ids go to four storage objects
 * that all share the same SharedPreferences instance, and MessageStatus chooses between the unread
 * and the received one. Session keys are held only in an in-memory SessionKeyCache and are never
 * written to preferences.
 */
package com.elvevan.android.push_lite.repo.push.local

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.RestrictTo

import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.PreferenceConfiguration
import com.elvevan.android.push_lite.repo.push.local.messages.MessageStatus
import com.elvevan.android.push_lite.repo.push.local.messages.MessagesStorage
import com.elvevan.android.push_lite.repo.push.local.messages.ReceivedMessagesStorage
import com.elvevan.android.push_lite.repo.push.local.messages.ReceivedPushStorage
import com.elvevan.android.push_lite.repo.push.local.messages.TechnicalMessageStorage
import com.elvevan.android.push_lite.repo.push.local.messages.UnreadMessagesStorage
import com.elvevan.android.push_lite.tokens.TokensData
import com.elvevan.android.push_lite.utils.DeviceUidGenerator

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class LitePreferenceStore constructor(
	context: Context,
	configuration: PreferenceConfiguration
) : PreferenceStore {

	companion object {
		private const val PREFERENCE_LIB_VERSION = "pref.lib.version"
		private const val PREFERENCE_REGISTRATION_ID = "pref.registration.id"

		private const val PREFERENCE_DEVICE_ADDRESS = "pref.device.address"
		private const val PREFERENCE_DEVICE_UUID = "pref.device.uuid"
		private const val PREFERENCE_PUBLIC_KEY = "pref.public.key"
		private const val PREFERENCE_DEVICE_TOKEN_FCM = "pref.device.token.fcm"
		private const val PREFERENCE_DEVICE_TOKEN_HCM = "pref.device.token.hcm"
		private const val PREFERENCE_DEVICE_TOKEN_RCM = "pref.device.token.rcm"
		/**
		 * This key is only a prefix: setSyncToken and getSyncToken append the server id to it, so
		 * each server has its own entry.
		 */
		private const val PREFERENCE_SYNC_TOKEN = "com.pushserver.android.syncToken"
		private const val PREFERENCE_INSTALLATION_UID = "pref.installation.uid"
	}

	private val receivedPushStorage: ReceivedPushStorage
	private val technicalMessageStorage: TechnicalMessageStorage

	private val unreadMessagesStorage: UnreadMessagesStorage
	private val receivedMessagesStorage: ReceivedMessagesStorage

	//некие значения для кэширования
	private var libVersion: String? = null
	private var currentRegistrationId: String? = null

	private var deviceAddress: String? = null
	private var publicKey: String? = null
	private var tokensData: TokensData? = null

	/**
	 * Set only when configuration.isUsingDefaultDeviceUID is true, and getDeviceUid falls back to
	 * it only when no uid is stored.
	 */
	private val deviceUidGenerator: DeviceUidGenerator?

	private val sessionKeyCache = SessionKeyCache()

	private var installationUid: String? = null

	/**
	 * This must be set before init runs, because init hands it to all four storages. Declaring it
	 * above init ensures that, since Kotlin runs initializers in declaration order.
	 */
	val sharedPreferences: SharedPreferences =
		context.getSharedPreferences(
				"com.mfms.android.push_lite.repo.push.local.PreferencesStore",
				Context.MODE_PRIVATE
		)

	init {
		deviceUidGenerator = if (configuration.isUsingDefaultDeviceUID)
			DeviceUidGenerator(context)
		else
			null

		unreadMessagesStorage = UnreadMessagesStorage(sharedPreferences)
		receivedMessagesStorage = ReceivedMessagesStorage(sharedPreferences)
		receivedPushStorage = ReceivedPushStorage(sharedPreferences)
		technicalMessageStorage = TechnicalMessageStorage(sharedPreferences)
	}

	override fun setDeviceUuid(deviceUid: String) {
		Logger.d("Manually set deviceUid : %s", deviceUid)
		// apply updates the in-memory preferences at once and writes to disk in the background.
		sharedPreferences.edit()
			.putString(PREFERENCE_DEVICE_UUID, deviceUid)
			.apply()
	}

	/**
	 * Throws NullPointerException when no uid is stored and no generator was configured, because
	 * getDeviceUid then returns null.
	 */
	override fun getDeviceUuid(): String =
		getDeviceUid()!!

	private fun getDeviceUid(): String? {
		val storedUid = sharedPreferences.getString(PREFERENCE_DEVICE_UUID, null)
		// A stored uid always takes precedence. The generator is used only when nothing is stored,
		// and its result is saved so that later calls read it back instead of generating again.
		return if (storedUid == null && deviceUidGenerator != null)
			return deviceUidGenerator.deviceUid.also { generatedUid ->
				sharedPreferences.edit()
					.putString(PREFERENCE_DEVICE_UUID, generatedUid)
					.apply()
				Logger.d("Generated deviceUid : %s", generatedUid)
			}
		else
			storedUid
	}

	/**
	 * Overwrites any stored uid with a fresh one, whether or not a generator was configured.
	 */
	override fun generateNewUuid(): String =
		DeviceUidGenerator.generateNewDeviceUuid().also {
			sharedPreferences.edit()
				.putString(PREFERENCE_DEVICE_UUID, it)
				.apply()
			Logger.d("Generated deviceUid : %s", it)
		}

	override fun setInstallationUid(value: String?) {
		installationUid = value
		// A null value removes the key, because SharedPreferences treats putString with null as
		// remove.
		sharedPreferences.edit()
			.putString(PREFERENCE_INSTALLATION_UID, value)
			.apply()
	}

	override fun getInstallationUid(): String? {
		// Only a non-null stored value is cached, so while nothing is stored every call reads
		// preferences again.
		if (installationUid == null) {
			sharedPreferences.getString(PREFERENCE_INSTALLATION_UID, null)?.also { uid ->
				installationUid = uid
			}
		}
		return installationUid
	}

	override fun setPublicKey(publicKey: String?) {
		this.publicKey = publicKey
		sharedPreferences.edit().putString(PREFERENCE_PUBLIC_KEY, publicKey).apply()
	}

	override fun getPublicKey(): String? {
		if (publicKey == null) {
			sharedPreferences.getString(PREFERENCE_PUBLIC_KEY, null)?.also { publicKey ->
				this.publicKey = publicKey
			}
		}
		return publicKey
	}

	override fun setDeviceAddress(value: String?) {
		// Null is ignored, so unlike setPublicKey or setInstallationUid this method can never
		// clear a stored address.
		value ?: return
		deviceAddress = value
		sharedPreferences.edit().putString(PREFERENCE_DEVICE_ADDRESS, value).apply()
		Logger.d("Save device address: %s", value)
	}

	override fun getDeviceAddress(): String? {
		if (deviceAddress == null) {
			sharedPreferences.getString(PREFERENCE_DEVICE_ADDRESS, null)?.also {
				deviceAddress = it
			}
		}
		return deviceAddress
	}

	override fun putTokensData(tokensData: TokensData?) {
		tokensData ?: return
		this.tokensData = tokensData
		// All three tokens go through one editor, so they are applied together. A null token
		// removes its key.
		sharedPreferences.edit()
			.putString(PREFERENCE_DEVICE_TOKEN_FCM, tokensData.fcm)
			.putString(PREFERENCE_DEVICE_TOKEN_HCM, tokensData.hcm)
			.putString(PREFERENCE_DEVICE_TOKEN_RCM, tokensData.rcm)
			.apply()
		Logger.d("Save tokens data: %s", tokensData)
	}

	override fun getTokensData(): TokensData? {
		// The loader always returns an object, even when all three tokens are null. After the
		// first call the field stays non-null and preferences are not read again, so putTokensData
		// is what keeps the cache current.
		if (tokensData == null) {
			tokensData = loadTokensDataFromStore()
		}
		return tokensData
	}

	private fun loadTokensDataFromStore(): TokensData {
		return TokensData(
				fcm = sharedPreferences.getString(PREFERENCE_DEVICE_TOKEN_FCM, null),
				hcm = sharedPreferences.getString(PREFERENCE_DEVICE_TOKEN_HCM, null),
				rcm = sharedPreferences.getString(PREFERENCE_DEVICE_TOKEN_RCM, null)
		)
	}

	override fun setSyncToken(syncToken: String, serverId: String) {
		// For example, serverId "7" gives the key made of the prefix followed by "7".
		val tag = PREFERENCE_SYNC_TOKEN + serverId
		sharedPreferences.edit().putString(tag, syncToken).apply()
	}

	override fun getSyncToken(serverId: String): String {
		val tag = PREFERENCE_SYNC_TOKEN + serverId
		// When nothing is stored this returns the four-character text "null" rather than a null
		// reference, so the !! cannot throw.
		return sharedPreferences.getString(tag, "null")!!
	}


	override fun setLibVersion(libVersion: String?) {
		// commit writes synchronously and reports whether it succeeded. The cached field changes
		// only when it returns true.
		val saved = sharedPreferences.edit().putString(PREFERENCE_LIB_VERSION, libVersion).commit()
		if (saved) {
			this.libVersion = libVersion
			Logger.d("Save lib version %s", libVersion)
		}
	}

	override fun getLibVersion(): String? {
		if (libVersion == null) {
			libVersion = sharedPreferences.getString(PREFERENCE_LIB_VERSION, null)
		}
		return sharedPreferences.getString(PREFERENCE_LIB_VERSION, null)
	}

	override fun setLocalPushToken(registrationId: String?) {
		// Like setLibVersion, this uses a synchronous commit and updates the cache only on
		// success.
		val saved =
			sharedPreferences.edit().putString(PREFERENCE_REGISTRATION_ID, registrationId).commit()
		if (saved) {
			currentRegistrationId = registrationId
			Logger.d("Save device push address %s", registrationId)
		}
	}

	override fun getLocalPushToken(): String? {
		if (currentRegistrationId == null) {
			currentRegistrationId = sharedPreferences.getString(PREFERENCE_REGISTRATION_ID, null)
		}
		return sharedPreferences.getString(PREFERENCE_REGISTRATION_ID, null)
	}

	/**
	 * Есть ли сообщение в списке полученных
	 */
	override fun isPushReceived(serverMessageId: String?): Boolean {
		// A null id returns true, so callers treat it as already received and skip it.
		serverMessageId ?: return true
		return receivedPushStorage.messageIds.contains(serverMessageId)
	}

	/**
	 * Записать, что push получен
	 */
	override fun markPushReceived(serverMessageId: String?) {
		serverMessageId?.run {
			// The single id is wrapped in a one-element set because the storage takes ids in sets.
			val set = HashSet<String>(1)
			set.add(serverMessageId)
			receivedPushStorage.addMessageIds(set)
		}
	}

	/**
	 * Есть ли технический пуш в списке полученных
	 */
	override fun isTechnicalPushReceived(serverMessageId: String?): Boolean {
		serverMessageId ?: return true
		return technicalMessageStorage.messageIds.contains(serverMessageId)
	}

	/**
	 * Записать, что такой технический push получен
	 */
	override fun markTechnicalPushReceived(serverMessageId: String?) {
		serverMessageId?.run {
			val set = HashSet<String>(1)
			set.add(serverMessageId)
			technicalMessageStorage.addMessageIds(set)
		}
	}

	/**
	 * This removes ids from the received-messages storage, not from the received-push ids that
	 * isPushReceived checks.
	 */
	override fun removeReceivedMessages(ids: Set<String>) =
		getMessageStorage(MessageStatus.RECEIVED).removeMessageIds(ids)

	override fun addSessionKey(sessionKey: String?) {
		// This key is kept only in memory and is lost along with this instance.
		sessionKeyCache.add(sessionKey)
	}

	override fun getLastSessionKey() = sessionKeyCache.getLastSessionKey()

	override fun containsSessionKey(sessionKey: String?) = sessionKeyCache.contains(sessionKey)

	override fun getUnreadMessageIds(): Set<String> =
		getMessageIds(MessageStatus.UNREAD)

	override fun addUnreadMessageIds(ids: Set<String>) =
		addMessageIds(MessageStatus.UNREAD, ids)

	override fun removeUnreadMessages() =
		clearMessageIds(MessageStatus.UNREAD)

	override fun getReceivedMessageIds(): Set<String> =
		getMessageIds(MessageStatus.RECEIVED)

	override fun addReceivedMessageIds(ids: Set<String>) =
		addMessageIds(MessageStatus.RECEIVED, ids)

	override fun removeReceivedMessages() =
		clearMessageIds(MessageStatus.RECEIVED)

	private fun clearMessageIds(messageStatus: MessageStatus) =
		getMessageStorage(messageStatus).clearMessageIds()

	private fun getMessageIds(messageStatus: MessageStatus) =
		getMessageStorage(messageStatus).messageIds

	private fun addMessageIds(messageStatus: MessageStatus, ids: Set<String>) =
		getMessageStorage(messageStatus).addMessageIds(ids.toMutableSet())

	/**
	 * The push and technical storages are never selected here; they are reached only through their
	 * own methods.
	 */
	private fun getMessageStorage(messageStatus: MessageStatus): MessagesStorage =
		when (messageStatus) {
			MessageStatus.UNREAD -> unreadMessagesStorage
			MessageStatus.RECEIVED -> receivedMessagesStorage
		}

}
