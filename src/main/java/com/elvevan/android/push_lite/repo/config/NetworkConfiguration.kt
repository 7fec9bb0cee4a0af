/*
 * Builds a map of push server ids to URLs and picks a primary server. The data comes from the
 * app's manifest meta-data, or from one built-in production entry when either list is missing
 * there. Construction runs initServersList, which fills serverList, sets primaryServerId and
 * primaryServerUrl, and then lays over them any URLs saved in the encrypted store under the same
 * ids. Lookups fall back to the primary server when a code is null or unknown, or when the map is
 * empty. updateServerList writes a URL to both the map and the store, and removeServerById deletes
 * the stored URL and puts back the configured one.
 */
package com.elvevan.android.push_lite.repo.config

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi

import com.elvevan.android.push_lite.exception.MetaConfigurationException
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.crypto.IEncryptedStore
import com.elvevan.android.push_lite.utils.getMetaData

class NetworkConfiguration(val context: Context, private val encryptedStore: IEncryptedStore) {

    companion object {
        /**
         * Meta key holding the resource id of a string array of URLs, matched by index with the id
         * list.
         */
        private const val META_SERVER_LIST = "com.pushserver.android.serverUrlList"
        const val META_SERVER_ID_LIST = "com.pushserver.android.serverIdList"
        private const val META_PRIMARY_SERVER = "com.pushserver.android.serverPrimaryId"
        private const val DEBUG_SERVER_URL = "https://push-test.example/push-test"
        private const val DEBUG_SERVER_ID = "1"
        /**
         * Read once when the class loads; if the system property is set, it replaces the default
         * production URL.
         */
        private val PROD_SERVER_URL = System.getProperty("app.push.url") ?: "https://push.example/banks"
        private const val PROD_SERVER_ID = "3"

    }

    /**
     * Assigned in both branches of initServersList, or a MetaConfigurationException is thrown
     * first, so it is set before any public method can run.
     */
    lateinit var primaryServerUrl: String
    var primaryServerId: String? = null
    private val serverList = HashMap<String, String>()

    init {
        initServersList(context)
    }

    private fun initPrimaryServer(meta: Bundle) {
        if (meta.containsKey(META_PRIMARY_SERVER)) {
            primaryServerId = meta.getString(META_PRIMARY_SERVER)
            // The primary id must appear in the id list; for example, ids ["1","3"] with primary
            // "2" throw here.
            primaryServerUrl = serverList[primaryServerId]
                    ?: throw MetaConfigurationException("Primary server not found in $META_SERVER_ID_LIST")
            Logger.d("PrimaryServer: [id = $primaryServerId, url = $primaryServerUrl]")
        } else
            throw MetaConfigurationException("$META_PRIMARY_SERVER must be set, if serverlist is using")
    }

    private fun initServerMapping(res: Resources, meta: Bundle) {
        // getInt yields the resource id stored in meta-data, and the array is then loaded from
        // resources.
        val urlList = res.getStringArray(meta.getInt(META_SERVER_LIST))
        val idList = res.getStringArray(meta.getInt(META_SERVER_ID_LIST))

        if (urlList.size != idList.size) {
            throw MetaConfigurationException("Server url list must have the same length as server ids list")
        }

        for (i in urlList.indices) {
            // Index i of each array forms one pair; a repeated id keeps the later URL.
            serverList[idList[i]] = urlList[i]
            Logger.d("Server: [id =  ${idList[i]}, url =${urlList[i]}]")
        }

    }

    private fun initServersList(context: Context) {

        val metaData = context.getMetaData()
        // Both lists must be present; if only one is there, the code falls back to the production
        // server alone.
        if (!metaData.containsKey(META_SERVER_LIST) || !metaData.containsKey(META_SERVER_ID_LIST)) {
            Logger.d("Servers list not found")
            Logger.d("User default url for: %s", "release")
            serverList[PROD_SERVER_ID] = PROD_SERVER_URL
            primaryServerId = PROD_SERVER_ID
            primaryServerUrl = PROD_SERVER_URL
        } else {
            Logger.d("Has servers in meta")
            val res = context.resources

            initServerMapping(res, metaData)
            initPrimaryServer(metaData)
        }

        // Runs after both branches, so a stored URL replaces the configured one for the same id,
        // including the primary.
        loadAndMapServerList()
    }

    // Stored urls take precedence over the configured ones
    @RequiresApi(Build.VERSION_CODES.M)
    private fun loadAndMapServerList() {
        // Only ids already in the map are looked up. Replacing values of existing keys leaves the
        // key set unchanged, so the loop continues.
        for (key in serverList.keys) {
            encryptedStore.getString(key)?.let {
                if (key == primaryServerId) primaryServerUrl = it
                serverList[key] = it
            }
        }
    }

    /**
     * Unlike initServerMapping, only the entry equal to serverId is reset to its configured URL;
     * other entries keep their current values.
     */
    private fun updateServerMapping(serverId: String, res: Resources, meta: Bundle) {
        val urlList = res.getStringArray(meta.getInt(META_SERVER_LIST))
        val idList = res.getStringArray(meta.getInt(META_SERVER_ID_LIST))

        if (urlList.size != idList.size) {
            throw MetaConfigurationException("Server url list must have the same length as server ids list")
        }

        for (i in urlList.indices) {
            if(idList[i] == serverId) {
                serverList[idList[i]] = urlList[i]
            }
            Logger.d("Server: [id =  ${idList[i]}, url =${urlList[i]}]")
        }

    }

    /**
     * A null code, or an empty map, counts as valid; otherwise the code must be a key.
     */
    fun isServerIdValid(serverCode: String?): Boolean {
        return serverCode?.let {
            serverList.isEmpty() || serverList.containsKey(serverCode)
        } ?: true
    }

    /**
     * Returns serverCode only when it is a known id. For example, with ids {"1","3"} and primary
     * "3", "1" yields "1", while "7" or null yields "3".
     */
    fun getServerId(serverCode: String?): String {
        val servers = getServerList()

        return serverCode?.let {
            if (servers.isNullOrEmpty()) {
                primaryServerId ?: throw NullPointerException("primaryServerId is null")
            } else {
                if (servers.contains(serverCode)) serverCode
                else primaryServerId ?: throw NullPointerException("primaryServerId is null")
            }
        } ?: primaryServerId ?: throw NullPointerException("primaryServerId is null")
    }

    fun getServerList(): Set<String>? = if (serverList.isEmpty()) null else serverList.keys

    /**
     * Same fallback rules as getServerId, but yields a URL, ending at primaryServerUrl.
     */
    fun getServerUrlByCode(serverCode: String?): String {
        return serverCode?.let { id ->
            if (serverList.isEmpty()) {
                primaryServerUrl
            } else {
               if(serverList.containsKey(id)) serverList[id] ?: primaryServerUrl
               else primaryServerUrl
            }
        } ?: primaryServerUrl
    }

    fun removeServerById(serverId: String) {
        // The stored override is deleted first, so the configured URL takes effect again.
        encryptedStore.removeString(serverId)
        val metaData = context.getMetaData()
        if (!metaData.containsKey(META_SERVER_LIST) || !metaData.containsKey(META_SERVER_ID_LIST)) {
            Logger.d("Servers list not found")
            Logger.d("User default url for: %s", "release")
            // Without meta lists the production entry is the only configured one, so it is put
            // back, and the primary URL is reset if the primary was the removed id.
            serverList[PROD_SERVER_ID] = PROD_SERVER_URL
            if (serverId == primaryServerId) {
                primaryServerUrl = PROD_SERVER_URL
            }
        } else {
            Logger.d("Has servers in meta")
            val res = context.resources
            updateServerMapping(serverId, res, metaData)
            // The primary URL follows the entry that updateServerMapping just restored.
            if (serverId == primaryServerId) serverList[serverId]?.let { primaryServerUrl = it }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun updateServerList(serverId: String, serverUrl: String) {
        // The map and primary URL change at once; the store write lets loadAndMapServerList pick
        // the URL up on the next construction.
        serverList[serverId] = serverUrl
        if (serverId == primaryServerId) primaryServerUrl = serverUrl
        // The arguments are value then alias, so the URL is encrypted under the server id.
        encryptedStore.putString(serverUrl, serverId)
    }

}
