/*
 * Reads push settings from the meta-data Bundle obtained from the context, plus an optional
 * encoded app ID passed by the caller, and exposes the resolved values to the library. The init
 * block runs fixed steps in order: the app ID is decoded first because the package postfix
 * defaults to its tenant UUID, and the provider UID may fall back to a seed built from that
 * postfix. Push clients come next: FCM is built directly and others by reflection from class names
 * in meta-data, each stored under its pns name. Any exception stops the remaining steps and is
 * only sent to analytics, not rethrown.
 */
package com.elvevan.android.push_lite.repo.config

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import androidx.annotation.RestrictTo
import com.elvevan.android.push_lite.PushClient
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.exception.MetaConfigurationException
import com.elvevan.android.push_lite.fcm.FcmPushClient
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.utils.CommonUtils
import com.elvevan.android.push_lite.utils.generateProviderUid
import com.elvevan.android.push_lite.utils.getMetaData
import java.lang.reflect.InvocationTargetException

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class Configuration internal constructor(
        context: Context,
        private val analyticsEventManager: EventManager,
        ednaAppId: String?
) {

    lateinit var providerUid: String
        private set

    private var appId: AppId? = null

    private var useFullContentForAutoDraw = false

    /**
     * Keyed by each client's pns value; a later client with the same pns replaces the earlier one.
     */
    val pushClients: MutableMap<String, PushClient> = HashMap()

    /**
     * Built before the try block from getServerPrefix, e.g. prefix "x" gives
     * "com.x.android.permissions.prefix".
     */
    private val metaPermissionsPrefix: String

    lateinit var appPackagePostfix: String
        private set

    var isEnableMessagesEnrichment: Boolean = false
        private set

    lateinit var permissionsPrefix: String
        private set

    init {
        // Calls the abstract getServerPrefix during construction, so an override must not depend
        // on subclass fields, which are not yet initialised here.
        metaPermissionsPrefix = "com.${getServerPrefix()}.android.permissions.prefix"
        try {
            val meta = context.getMetaData()
            initAppId(meta, ednaAppId)
            initLogging(meta)
            initAppPackagePostfix(meta)
            initProviderUid(context, meta)
            initPermissionsPrefix(context, meta)
            initMessagesEnrichment(meta)
            initPushClients(context, meta)
            initLongPushAutoDrawSettings(meta)
        } catch (e: Exception) {
            sendAnalytics(e, "constructor")
        }
    }

    /**
     * Returns null when no client was registered under pnsName.
     */
    fun getPushClient(pnsName: String): PushClient? {
        return pushClients[pnsName]
    }

    abstract fun getServerPrefix(): String

    /**
     * Reflects the meta-data flag read in the last init step, and stays false if init stopped
     * before that step.
     */
    open val isUseFullContentForAutoDraw: Boolean
        get() = useFullContentForAutoDraw

    private fun createFcmPushClient(context: Context): PushClient {
        return FcmPushClient(context)
    }

    /**
     * Returns null when the key is absent; a present key with a null value, or a class that cannot
     * be instantiated, throws MetaConfigurationException, which the init block catches.
     */
    private fun createHuaweiPushClient(context: Context, meta: Bundle): PushClient? {
        return if (meta.containsKey(META_APP_HUAWEI_PUSH_CLIENT)) {
            val className = meta.getString(META_APP_HUAWEI_PUSH_CLIENT)
                    ?: throw MetaConfigurationException("$META_APP_HUAWEI_PUSH_CLIENT has empty value")
            val pushClient = createPushClient(context, className)
                    ?: throw MetaConfigurationException("$META_APP_HUAWEI_PUSH_CLIENT can`t cast $className to  PushClient")
            pushClient
        } else {
            null
        }
    }

    /**
     * Loads className by reflection and calls its public constructor that takes a Context; each
     * listed reflection failure is sent to analytics, logged as a warning and turned into null.
     */
    private fun createPushClient(context: Context, className: String): PushClient? {
        return try {
            val clazz = Class.forName(className)
            val constructor = clazz.getConstructor(Context::class.java)
            constructor.newInstance(context) as PushClient
        } catch (e: InstantiationException) {
            sendAnalytics(e, "createPushClient")
            Logger.w(e)
            null
        } catch (e: InvocationTargetException) {
            sendAnalytics(e, "createPushClient")
            Logger.w(e)
            null
        } catch (e: NoSuchMethodException) {
            sendAnalytics(e, "createPushClient")
            Logger.w(e)
            null
        } catch (e: IllegalAccessException) {
            sendAnalytics(e, "createPushClient")
            Logger.w(e)
            null
        } catch (e: ClassNotFoundException) {
            sendAnalytics(e, "createPushClient")
            Logger.w(e)
            null
        }
    }

    /**
     * Follows the same rules as createHuaweiPushClient, using its own meta-data key.
     */
    private fun createRustorePushClient(context: Context, meta: Bundle): PushClient? {
        return if (meta.containsKey(META_APP_RUSTORE_PUSH_CLIENT)) {
            val className = meta.getString(META_APP_RUSTORE_PUSH_CLIENT)
                ?: throw MetaConfigurationException("$META_APP_RUSTORE_PUSH_CLIENT has empty value")
            val pushClient = createPushClient(context, className)
                ?: throw MetaConfigurationException("$META_APP_RUSTORE_PUSH_CLIENT can`t cast $className to  PushClient")
            pushClient
        } else {
            null
        }
    }

    private fun initAppId(meta: Bundle, ednaAppId: String?) {
        // An explicit ednaAppId takes precedence over meta-data even when it is an empty string,
        // which then leaves appId null.
        val encodedAppId = ednaAppId ?: meta.getString(META_APP_ID, "")
        if (TextUtils.isEmpty(encodedAppId)) {
            Logger.d("No AppId present in meta ")
        } else {
            Logger.d("Base64-encoded AppId = %s", encodedAppId)
            // The decoded text is the JSON read by parseAppIdString; invalid Base64 throws and
            // ends init through the outer catch, while a JSON failure only leaves appId null.
            val appIdString = String(Base64.decode(encodedAppId, Base64.DEFAULT))
            Logger.d("AppId = %s", appIdString)
            appId = parseAppIdString(appIdString)
        }
    }

    private fun initAppPackagePostfix(meta: Bundle) {
        // The default is an underscore plus the tenant UUID, e.g. tenant "t1" gives "_t1", or an
        // empty string without an appId; a meta-data value overrides it.
        val appPackagePostfix = if (appId != null) "_" + appId!!.tenantUuid else ""
        this.appPackagePostfix = meta.getString(META_APP_PACKAGE_POSTFIX, appPackagePostfix)
        Logger.d("AppPackagePostfix = %s", this.appPackagePostfix)
    }

    private fun initLogging(meta: Bundle) {
        // A missing key disables logging; Logger.d calls made before this step follow the earlier
        // setting.
        Logger.isLoggable = meta.getBoolean(META_LOGS, false)
    }

    private fun initLongPushAutoDrawSettings(meta: Bundle) {
        // A missing key reads as false.
        useFullContentForAutoDraw = meta.getBoolean(META_USE_FULL_CONTENT_FOR_AUTODRAW)
    }

    private fun initMessagesEnrichment(meta: Bundle) {
        isEnableMessagesEnrichment = meta.getBoolean(META_ENABLE_MESSAGES_ENRICHMENT, false)
        Logger.d("EnableMessagesEnrichment = %s", isEnableMessagesEnrichment)
    }

    private fun initPermissionsPrefix(context: Context, meta: Bundle) {
        // Falls back to the app's package name when the key is absent.
        permissionsPrefix = meta.getString(metaPermissionsPrefix) ?: context.packageName
        Logger.d("PermissionsPrefix = %s", permissionsPrefix)
    }

    private fun initProviderUid(context: Context, meta: Bundle) {
        val providerUid: String

        // Resolution order is the explicit meta-data value, then the app ID's provider UID, then a
        // value generated from the package name and postfix.
        val metaProviderUid = meta.getString(META_PROVIDER_UID)
        if (metaProviderUid != null) {
            Logger.d("Has $META_PROVIDER_UID meta")
            // Strips every occurrence of the marker, e.g. "!STRING!42" becomes "42".
            providerUid = metaProviderUid.replace(META_STRING_ESCAPE_CHARACTER, "")
        } else if (appId != null) {
            Logger.d("Has $META_APP_ID meta")
            providerUid = appId!!.providerUid
        } else {
            Logger.d("No $META_PROVIDER_UID or $META_APP_ID meta")
            // Needs appPackagePostfix, so initAppPackagePostfix must run first; e.g. package "a.b"
            // with postfix "_t1" gives the seed "a.b_t1".
            val seed = CommonUtils.getPackageName(context) + appPackagePostfix
            providerUid = generateProviderUid(seed)
        }
        this.providerUid = providerUid
        Logger.d("Server providerUid = %s", providerUid)
    }

    private fun initPushClients(context: Context, meta: Bundle) {
        // FCM is always registered first, so a completed init leaves at least one entry.
        val fcmPushClient = createFcmPushClient(context)
        pushClients[fcmPushClient.pns] = fcmPushClient
        // If this factory throws, FCM stays registered but the next optional client is never
        // created.
        createHuaweiPushClient(context, meta)?.let { pushClient ->
            pushClients[pushClient.pns] = pushClient
        }
        createRustorePushClient(context, meta)?.let { pushClient ->
            pushClients[pushClient.pns] = pushClient
        }
    }

    /**
     * Wraps the exception in an event tagged with this class name and the failing function name,
     * then hands it to the event manager.
     */
    private fun sendAnalytics(e: Exception, funName: String) {
        val exceptionEvent = ExceptionEvent(e)
        val additionInfo = HashMap<String, String>()
        additionInfo["class"] = "Configuration"
        additionInfo["function"] = funName
        exceptionEvent.mechanism = (Mechanism(true, funName, null, false, Mechanism.dataMap(additionInfo)))
        analyticsEventManager.transferExceptionEvent(exceptionEvent)
    }

    companion object {
        /**
         * Marker removed from the provider UID meta-data value.
         */
        protected const val META_STRING_ESCAPE_CHARACTER = "!STRING!"
        private const val META_APP_ID = "com.pushserver.android.appId"
        private const val META_APP_PACKAGE_POSTFIX = "com.pushserver.android.appPackagePostfix"
        private const val META_LOGS = "com.pushserver.android.logs"
        private const val META_PROVIDER_UID = "com.pushserver.android.providerUid"
        private const val META_USE_FULL_CONTENT_FOR_AUTODRAW =
                "com.pushserver.android.useFullContentForAutodraw"
        private const val META_ENABLE_MESSAGES_ENRICHMENT =
                "com.pushserver.android.enableMessagesEnrichment"
        private const val META_APP_HUAWEI_PUSH_CLIENT = "com.pushserver.android.huaweiPushClient"
        private const val META_APP_RUSTORE_PUSH_CLIENT = "com.pushserver.android.rustorePushClient"
    }
}
