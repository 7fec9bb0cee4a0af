/*
 * Prepares Robolectric's emulated device before each test. onSetupApplicationState works in a
 * fixed order. It first touches StandIn.server, then puts one foreground entry for this process
 * into the ActivityManager process list, then sets ANDROID_ID, and last calls freshProcess.
 * freshProcess resets process-wide statics by reflection. It looks each class up by name, so a
 * class that fails to load from the test classpath is skipped without error.
 */
package ru.zenrolio.host

import android.app.ActivityManager
import android.os.Process
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Modifier

/**
 * The emulated device as a phone has it when the app's process starts (Robolectric calls this before
 * it creates each test's Application): the app runs in its main process, which the process table
 * lists (App and push_lite start only there), and the device has an ANDROID_ID. A new process holds none of
 * the process-wide singletons that Robolectric keeps from one test's application to the next: WorkManager,
 * push_lite's graph, the chat, the features' component holders, the app's DataStores, its session state and the
 * process lifecycle.
 */
class DeviceSetup : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // the servers the device reaches are up (and their URLs set) before the app's code first reads them
        StandIn.server
        // The entry carries this JVM's own pid and uid. Code that finds the current process by
        // matching Process.myPid() against the running list therefore gets this entry and its
        // processName.
        val main = ActivityManager.RunningAppProcessInfo().apply {
            pid = Process.myPid()
            uid = Process.myUid()
            processName = "ru.zenrolio"
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
        // setProcesses replaces the whole list, so this entry is the only process the table
        // reports.
        shadowOf(Shadow.newInstanceOf(ActivityManager::class.java)).setProcesses(listOf(main))
        // A fixed, non-empty ANDROID_ID, so code that reads it gets the same value in every test.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5a1e2b3c4d5e6f70")
        freshProcess()
    }

    private fun freshProcess() {
        // clear loads a class by name and, for each static field the predicate accepts, drops the
        // value that field holds. A class that fails to load makes the whole call a no-op.
        fun clear(className: String, field: (java.lang.reflect.Field) -> Boolean) {
            val holder = runCatching { Class.forName(className) }.getOrNull() ?: return
            // Only static fields are touched; fields that need an instance are never reached.
            holder.declaredFields.filter { Modifier.isStatic(it.modifiers) && field(it) }.forEach {
                it.isAccessible = true
                val value = it.get(null)
                // A property delegate is matched by its field's type name. For a delegate, the
                // static field keeps it, and only the delegate's INSTANCE field is set to null. A
                // null value, or a delegate with no INSTANCE field, throws inside runCatching and
                // is skipped.
                if (it.type.name.contains("ReadOnlyProperty") || it.type.name.contains("DataStoreSingletonDelegate")) {
                    // a `by preferencesDataStore(..)` delegate: it keeps the DataStore it made
                    runCatching { value!!.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(value, null) }
                } else {
                    // Any other matched field is set to null, so the next access finds no
                    // singleton.
                    it.set(null, null)
                }
            }
        }
        // WorkManager keeps a default instance and a delegated instance in separate statics, and
        // both are cleared.
        clear("androidx.work.impl.WorkManagerImpl") { it.name == "sDefaultInstance" || it.name == "sDelegatedInstance" }
        clear("com.elvevan.android.push_lite.di.DaggerInjector") { it.name == "libComponent" || it.name == "pushComponent" }
        clear("ru.cylevik.chat.Chat") { it.name == "instance" }
        listOf("ru.zenrolio.datastore.extensions.DataStoreExtensionsKt", "ru.zenrolio.notification.impl.extensions.DataStoreExtensionsKt")
            .forEach { clear(it) { f -> f.name.endsWith("\$delegate") || f.name.endsWith("Delegate") } }
        // For each holder, every static field whose type's simple name ends in "Component" is
        // nulled; fields of other types stay as they are.
        HOLDERS.forEach { clear(it) { f -> f.type.simpleName.endsWith("Component") } }
        // the process lifecycle starts anew: androidx.startup initializes it for the new process, with no observer of an
        // earlier one, and it moves with this process's activities (ProcessLifecycleOwner)
        clear("androidx.startup.AppInitializer") { it.name == "sInstance" }
        // One runCatching covers both the LifecycleDispatcher flag and the whole
        // ProcessLifecycleOwner reset. The first reflective failure abandons every step after it.
        runCatching {
            (Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("initialized").apply { isAccessible = true }
                .get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
            // The owner is the single object held in the static field newInstance. Its private
            // fields are rewritten in place; the object itself is not replaced.
            val type = Class.forName("androidx.lifecycle.ProcessLifecycleOwner")
            val owner = type.getDeclaredField("newInstance").apply { isAccessible = true }.get(null)
            // Zero counters with both "sent" flags true leave the owner as if no activity had
            // started yet. The new LifecycleRegistry built on the same owner drops every observer
            // and the state of the earlier one.
            fun set(name: String, value: Any) = type.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
            set("startedCounter", 0); set("resumedCounter", 0); set("pauseSent", true); set("stopSent", true)
            set("registry", Class.forName("androidx.lifecycle.LifecycleRegistry")
                .getConstructor(Class.forName("androidx.lifecycle.LifecycleOwner")).newInstance(owner))
        }
        // the session's in-memory state starts as not updating (a test may end while the auth screen is checking it)
        runCatching { Class.forName("ru.zenrolio.auth.api.SessionInMemoryState").getDeclaredField("sessionIsUpdating") }.getOrNull()
            ?.apply { isAccessible = true }?.setBoolean(null, false)
        // and no session is active yet (a sign-up or PIN login of an earlier test made one)
        runCatching { Class.forName("ru.zenrolio.navigation.core.SessionStateHolder").getDeclaredField("sessionActive") }.getOrNull()
            ?.apply { isAccessible = true }?.setBoolean(null, false)
    }

    private companion object {
        /**
         * Lists the component holders whose Component-typed statics freshProcess nulls. A name
         * that fails to load is skipped, so a holder is reset only once its class name appears
         * here.
         */
        val HOLDERS = listOf(
            "ru.cylevik.auth.bio.impl.di.AuthBioComponentHolder", "ru.cylevik.chat.di.ChatComponentHolder",
            "ru.cylevik.updater.UpdaterComponentHolder", "ru.zenrolio.auth.impl.di.AuthComponentHolder",
            "ru.zenrolio.metrics.impl.di.MetricsComponentHolder", "ru.zenrolio.orders.impl.di.OrdersComponentHolder",
            "ru.zenrolio.qr.internal.impl.di.QrComponentHolder", "ru.zenrolio.more.impl.di.MoreComponentHolder",
            "ru.zenrolio.historyOperations.impl.di.HistoryOperationsComponentHolder",
            "ru.zenrolio.promo.impl.di.PromoComponentHolder", "ru.zenrolio.result.impl.di.ResultComponentHolder",
            "ru.zenrolio.schedule.impl.di.ScheduleComponentHolder", "ru.zenrolio.scoring.impl.di.ScoringComponentHolder",
            "ru.zenrolio.scoring.forms.impl.di.ScoringFormsComponentHolder",
            "ru.zenrolio.merchant.impl.di.MerchantComponentHolder", "ru.zenrolio.scan.impl.di.ScanComponentHolder",
            "ru.zenrolio.onboarding.impl.di.OnboardingComponentHolder",
            "ru.zenrolio.subscriptions.impl.di.SubscriptionsComponentHolder",
            "ru.zenrolio.info.impl.di.InfoDescriptionComponentHolder", "ru.zenrolio.payments.impl.di.PaymentsComponentHolder",
            "ru.zenrolio.pdf.impl.di.PdfComponentHolder",
        )
    }
}
