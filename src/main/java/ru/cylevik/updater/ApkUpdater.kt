/*
 * Process-wide UpdateManager singleton that wraps an UpdateManagerImpl. init() must run first, to
 * store an UpdaterComponent built from the given context. get() then lazily builds the single
 * instance, whose constructor pulls the context, callbacks storage and resources from that
 * component and wires them into the implementation. Every property and method forwards to the
 * wrapped manager. The event, update, install and last-entry-time calls first require that manager
 * to report itself configured.
 */
package ru.cylevik.updater

import android.content.Context
import ru.cylevik.updater.base.UpdateManager
import ru.cylevik.updater.configuration.Configuration
import ru.cylevik.updater.type.UpdaterEvent
import ru.cylevik.updater.type.UpdaterNotificationType

class ApkUpdater private constructor() : UpdateManager {

    companion object {
        @Volatile
        private var INSTANCE: UpdateManager? = null

        private const val CONFIGURATION_ERROR_MESSAGE =
            "Configuration for UpdateManager doesn't initialize!"

        @Synchronized
        fun init(context: Context) {
            synchronized(UpdaterComponentHolder.lock) {
                if (UpdaterComponentHolder.updaterComponent == null) {
                    val contextHolder = ContextHolder(context)
                    UpdaterComponentHolder.updaterComponent = UpdaterComponent(contextHolder)
                }
            }
        }

        fun get(): UpdateManager {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second INSTANCE check inside the lock stops two threads from both
            // constructing one. Throws IllegalStateException if init() has not run.
            return INSTANCE ?: synchronized(ApkUpdater::class.java) {
                checkNotNull(UpdaterComponentHolder.updaterComponent) {
                    "Call ApkUpdater.init() first!"
                }
                INSTANCE ?: ApkUpdater().also { INSTANCE = it }
            }
        }
    }

    private val updateManager: UpdateManager

    init {
        val component = UpdaterComponentHolder.updaterComponent
            ?: throw UninitializedPropertyAccessException(
                "lateinit property updaterComponent has not been initialized"
            )

        // Provider results are cast to concrete types, so a provider that returns anything else
        // throws ClassCastException here, during the first get().
        val context = component.contextProvider.get() as Context
        val storage = component.settingsProvider.get() as UpdaterCallbacks
        val environment = UpdaterEnvironment(context)
        val downloadController = DownloadMonitor(context, storage)
        val installer = ApkInstaller(context)

        updateManager = UpdateManagerImpl(
            context = context,
            installerLauncher = environment,
            receiverHolder = downloadController,
            apkValidator = installer,
            resources = component.resourcesProvider.get() as android.content.res.Resources,
            storage = storage
        )
    }

    override val configuration: Configuration? get() = updateManager.configuration
    override val isConfigured: Boolean get() = updateManager.isConfigured
    override val isEnabled: Boolean get() = updateManager.isEnabled

    override fun enable() = updateManager.enable()
    override fun disable() = updateManager.disable()

    override fun loadUpdaterFeature(
        managerListener: UpdateManagerListener,
        configuration: Configuration
    ) = updateManager.loadUpdaterFeature(managerListener, configuration)

    override fun launchUpdaterWithoutCheckTime() = updateManager.launchUpdaterWithoutCheckTime()
    override fun sendEvent(event: UpdaterEvent) {
        // check() throws IllegalStateException with CONFIGURATION_ERROR_MESSAGE while the wrapped
        // manager is unconfigured; enable, disable, loadUpdaterFeature and
        // launchUpdaterWithoutCheckTime forward without this check.
        check(isConfigured) { CONFIGURATION_ERROR_MESSAGE }
        updateManager.sendEvent(event)
    }

    override fun executeUpdateApk() {
        check(isConfigured) { CONFIGURATION_ERROR_MESSAGE }
        updateManager.executeUpdateApk()
    }

    override fun executeInstallApk() {
        check(isConfigured) { CONFIGURATION_ERROR_MESSAGE }
        updateManager.executeInstallApk()
    }

    override fun setLastEntryTime(type: UpdaterNotificationType) {
        check(isConfigured) { CONFIGURATION_ERROR_MESSAGE }
        updateManager.setLastEntryTime(type)
    }
}
