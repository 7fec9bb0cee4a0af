package ru.cylevik.chat.data.local.sp

import ru.cylevik.chat.data.model.ChatCachedFileData

/**
 * Represents a storage with credential data
 */
interface ChatSpLocalStorage {

    /**
     * Get client token
     */
    fun getClientToken(): String

    /**
     * Get IAM token
     */
    fun getIamToken(): String?

    /**
     * Save client token
     */
    fun setClientToken(token: String)

    /**
     * Clear client token
     */
    fun clearClientToken()

    /**
     * Save IamToken token
     */
    fun setIamToken(iamToken: String)

    /**
     * Clear IamToken token
     */
    fun clearIamToken()

    /**
     * Save device address
     */
    fun setChatDeviceAddress(deviceAddress: String?)

    /**
     * Get device address
     */
    fun getDeviceAddress(): String

    /**
     * Save device Uid token
     */
    fun setChatDeviceUid(deviceUid: String)

    /**
     * Get device Uid token
     */
    fun getDeviceUid(): String

    /**
     * Save current thread id
     */
    fun setCurrentThread(threadId: Int)

    /**
     * Get current thread id
     */
    fun getCurrentThreadId(): Int?

    /**
     * Clear current thread id
     */
    fun clearCurrentThread()

    /**
     * Appends one entry to the cached file list; earlier entries are kept.
     */
    fun addCachedFile(fileData: ChatCachedFileData?)

    /**
     * Null when nothing has been cached yet.
     */
    fun getCachedData(): List<ChatCachedFileData>?

    fun setAppVersion(version: String)

    /**
     * Empty string when no version was saved.
     */
    fun getAppVersion(): String

    /**
     * Set push token
     */
    fun setPushToken(token: String)

    /**
     * Get push token
     */
    fun getPushToken(): String

    /**
     * Clear all data
     */
    fun clearAll()

    /**
     * Set new value of SpeechVoice
     */
    fun setSpeechVoice(voice: String)

    /**
     * get SpeechVoice
     */
    fun getSpeechVoice(): String

    /**
     * Empty string when unset; this interface has no matching setter.
     */
    fun getSupportAppMarker() : String
}
