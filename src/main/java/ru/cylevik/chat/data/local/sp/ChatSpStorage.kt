/*
 * Persists credentials, device identity, the current thread id, cached file records and a few user
 * preferences as key/value pairs in SharedPreferences. Most writes go through the private edit
 * helper, which applies changes asynchronously. String getters turn a missing value into an empty
 * string, so callers cannot tell an unset value from an empty one. Cached files are kept as one
 * JSON array string under a single key, appended by addCachedFile and read back through Gson.
 * clearAll wipes every key at once.
 */
package ru.cylevik.chat.data.local.sp

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.cylevik.chat.data.model.ChatCachedFileData

/**
 * Represents a storage with credential data in SharedPreferences
 */
internal class ChatSpStorage(private val preferences: SharedPreferences, private val gson: Gson) : ChatSpLocalStorage {

    override fun getClientToken(): String = preferences.getString(CLIENT_TOKEN_ID, null) ?: ""

    override fun getIamToken(): String? = preferences.getString(IAM_TOKEN, null)

    override fun setClientToken(token: String) {
        preferences.edit { putString(CLIENT_TOKEN_ID, token) }
    }

    override fun clearClientToken() {
        preferences.edit { remove(CLIENT_TOKEN_ID) }
    }

    override fun setIamToken(iamToken: String) {
        preferences.edit { putString(IAM_TOKEN, iamToken) }
    }

    override fun clearIamToken() {
        preferences.edit { remove(IAM_TOKEN) }
    }

    override fun setChatDeviceAddress(deviceAddress: String?) {
        preferences.edit { putString(DEVICE_ADDRESS, deviceAddress) }
    }

    override fun getDeviceAddress(): String = preferences.getString(DEVICE_ADDRESS, null) ?: ""

    override fun setChatDeviceUid(deviceUid: String) {
        preferences.edit { putString(DEVICE_UID, deviceUid) }
    }

    override fun getDeviceUid(): String = preferences.getString(DEVICE_UID, null) ?: ""

    override fun setCurrentThread(threadId: Int) {
        preferences.edit { putInt(CURRENT_THREAD_ID, threadId) }
    }

    /**
     * A stored 0 and an absent key both read back as null, since 0 is the default used to detect
     * absence.
     */
    override fun getCurrentThreadId(): Int? = preferences.getInt(CURRENT_THREAD_ID, 0).takeIf { it != 0 }

    override fun clearCurrentThread() {
        preferences.edit { remove(CURRENT_THREAD_ID) }
    }

    /**
     * Appends by rewriting the whole array: the stored text is parsed, the Gson form of fileData
     * is added, and the result is saved. A null fileData serialises to "null", which JSONObject
     * rejects, so the exception is printed and the existing array is stored unchanged. If the
     * stored text itself cannot be parsed, the array that gets saved is an empty one.
     */
    override fun addCachedFile(fileData: ChatCachedFileData?) {
        val cachedFiles = preferences.getString(CACHED_FILES, "")
        val json = gson.toJson(fileData)
        var jsonArray = JSONArray()
        try {
            if (!cachedFiles.isNullOrEmpty()) {
                jsonArray = JSONArray(cachedFiles)
            }
            jsonArray.put(JSONObject(json))
        } catch (jsonException: JSONException) {
            jsonException.printStackTrace()
        }
        preferences.edit().putString(CACHED_FILES, jsonArray.toString()).apply()
    }

    override fun getCachedData(): List<ChatCachedFileData>? {
        val json = preferences.getString(CACHED_FILES, "")
        // With nothing cached, the empty default string makes Gson return null rather than an
        // empty list.
        val type: Type = object : TypeToken<List<ChatCachedFileData?>?>() {}.type
        return gson.fromJson(json, type)
    }

    override fun setAppVersion(version: String) {
        preferences.edit { putString(APP_VERSION, version) }
    }

    override fun getAppVersion(): String = preferences.getString(APP_VERSION, null) ?: ""

    override fun setPushToken(token: String) {
        // The token is written under both keys, and getPushToken reads PUSH_TOKEN first, falling
        // back to FCM_TOKEN and then to an empty string.
        preferences.edit { putString(FCM_TOKEN, token); putString(PUSH_TOKEN, token) }
    }

    override fun getPushToken(): String {
        return preferences.getString(PUSH_TOKEN, null) ?: preferences.getString(FCM_TOKEN, null) ?: ""
    }

    override fun clearAll() {
        preferences.edit { clear() }
    }

    override fun setSpeechVoice(voice: String) {
        preferences.edit { putString(SPEECH_VOICE, voice) }
    }

    /**
     * Falls back to DEFAULT_SPEECH_VOICE when no voice has been saved.
     */
    override fun getSpeechVoice(): String = preferences.getString(SPEECH_VOICE, DEFAULT_SPEECH_VOICE) ?: DEFAULT_SPEECH_VOICE

    override fun getSupportAppMarker(): String =
        preferences.getString(SUPPORT_APP_MARKER, null) ?: ""

    private companion object {

        private const val CLIENT_TOKEN_ID = "CLIENT_TOKEN"
        private const val IAM_TOKEN = "IAM_TOKEN"
        private const val DEVICE_UID = "DEVICE_UID"
        private const val FCM_TOKEN = "FCM_TOKEN"
        private const val PUSH_TOKEN = "PUSH_TOKEN"
        private const val DEVICE_ADDRESS = "DEVICE_ADDRESS"
        private const val CACHED_FILES = "CACHED_FILES"
        private const val CURRENT_THREAD_ID = "CURRENT_THREAD_ID"
        private const val APP_VERSION = "APP_VERSION"
        private const val SPEECH_VOICE = "SPEECH_VOICE"
        private const val SUPPORT_APP_MARKER = "supportAppMarker"

        private const val DEFAULT_SPEECH_VOICE = "alena"

        /**
         * Runs [block] on a new editor and applies the changes
         */
        private fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
            val editor = edit()
            editor.block()
            // apply writes to disk asynchronously, while reads made right after already see the
            // new value in memory.
            editor.apply()
        }

    }
}
