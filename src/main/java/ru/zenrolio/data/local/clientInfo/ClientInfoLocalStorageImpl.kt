/*
 * Stores client data in a Preferences DataStore under fixed string keys: an auth token with an
 * info map kept as JSON, a push token, a generated fallback token and a scoring status. Reads take
 * the first emission of dataStore.data and turn a missing key into an empty string. Writes go
 * through edit.
 */
package ru.zenrolio.data.local.clientInfo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.util.UUID

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import ru.zenrolio.data.mapper.ChatInfoParser
import ru.zenrolio.data.model.business.ClientInfoModel
import ru.zenrolio.model.core.ScoringStatus

class ClientInfoLocalStorageImpl(private val gson: Gson, private val dataStore : DataStore<Preferences>) : ClientInfoLocalStorage {

    override suspend fun getClientInfo(): ClientInfoModel {
        val token = dataStore.data.map { it[stringPreferencesKey("TOKEN")] }.first() ?: ""
        val infoJson = dataStore.data.map { it[stringPreferencesKey("INFO_JSON")] }.first() ?: ""
        // The info map comes back as the JSON text written by saveClientInfo, so Gson parses it
        // into a JsonObject before ChatInfoParser flattens it into a string map.
        val infoJsonElement = gson.fromJson(infoJson, JsonObject::class.java)
        return ClientInfoModel(token, ChatInfoParser.toStringMap(infoJsonElement))
    }

    override suspend fun setPushToken(token: String) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey("PUSH_TOKEN")] = token
        }
    }

    override suspend fun getPushToken():String {
        return getValueFromDataStoreByKey("PUSH_TOKEN")
    }

    override suspend fun saveClientInfo(clientInfoModel: ClientInfoModel) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey("TOKEN")] = clientInfoModel.token
            // Serializing with the same Gson instance keeps the stored format readable by
            // getClientInfo.
            preferences[stringPreferencesKey("INFO_JSON")] = gson.toJson(clientInfoModel.info)
        }
    }

    // Returns the stored fallback token, generating and saving one on first use
    override suspend fun getNoPushToken(): String {
        var res = getValueFromDataStoreByKey("NO_PUSH_TOKEN")
        // A stored empty string is treated the same as an absent key, so either case produces a
        // new token.
        if (res.isEmpty()) {
            // The value is "nopush_" followed by a random UUID string, 43 characters in all.
            val generatedToken = "nopush_" + UUID.randomUUID().toString()
            dataStore.edit { preferences ->
                preferences[stringPreferencesKey("NO_PUSH_TOKEN")] = generatedToken
            }
            return generatedToken
        }
        return res
    }

    /**
     * Reads one snapshot and returns "" when the key is absent, never null.
     */
    suspend fun getValueFromDataStoreByKey(key: String):String {
        val dataStoreKey = stringPreferencesKey(key)
        return dataStore.data.first()[dataStoreKey] ?: ""
    }

    private suspend fun getStatusScoring(): ScoringStatus {
        val scoringStatusString = getValueFromDataStoreByKey("SCORING_STATUS")
        // The status is stored as its stringValue and mapped back through fromStringValue, so both
        // must agree.
        return ScoringStatus.fromStringValue(scoringStatusString)
    }

    private suspend fun saveStatusScoring(statusScoring: ScoringStatus){
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey("SCORING_STATUS")] = statusScoring.stringValue
        }
    }

    companion object

}
