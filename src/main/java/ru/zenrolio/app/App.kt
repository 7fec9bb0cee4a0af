/*
 * Builds the Dagger graph, then, in the app's main process only, starts Firebase, a throwaway
 * WebView, a session metric read, RxJava error handling, a process lifecycle observer and Edna
 * push delivery. DaggerApplication calls applicationInjector and fills the @Inject fields during
 * super.onCreate, so every later step can read them; each step checks isInitialized and is skipped
 * if its field stayed unset. Push setup always starts a RuStore provider, and a GMS provider only
 * when Play services report SUCCESS. Other processes only run the WebView data-directory suffix
 * installer.
 */
package ru.zenrolio.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import com.huawei.hms.api.HuaweiApiAvailability
import dagger.android.DaggerApplication
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.core.RxErrorHandler
import ru.zenrolio.data.mapper.EdnaMessageToNotificationModelMapper
import ru.zenrolio.data.repository.ClientInfoRepository
import ru.zenrolio.di.AppComponent
import ru.zenrolio.di.DaggerAppComponent
import ru.zenrolio.di.core.Deps
import ru.zenrolio.di.core.HasDependencies
import ru.zenrolio.domain.push.PushConfigurationsFactory
import ru.zenrolio.domain.push.PushMessageListener
import ru.zenrolio.domain.push.PushTokenListener
import ru.zenrolio.info.core.MobileServicesProvider
import ru.zenrolio.lifecycle.PlaitLifecycleListener
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.ChastiCicerone
import ru.zenrolio.notification.api.NotificationProvider
import ru.zenrolio.utils.WebViewDataDirectorySuffixInstaller
import ru.cylevik.displaylogs.LogConfig
import ru.cylevik.metric.api.MetricProvider
import ru.cylevik.push.CylevikPush
import ru.cylevik.push.edna.EdnaConfiguration
import ru.cylevik.push.edna.gms.internal.GmsEdnaConfigurationImpl
import ru.cylevik.push.edna.internal.EdnaConfigurationImpl
import ru.cylevik.push.edna.rms.internal.RmsEdnaConfigurationImpl

class App : DaggerApplication(), HasDependencies, androidx.work.Configuration.Provider {

    // WorkManager starts on demand with this configuration (push_lite schedules its workers on it).
    override fun getWorkManagerConfiguration(): androidx.work.Configuration =
        androidx.work.Configuration.Builder().build()

    companion object

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the empty handler drops
     * their uncaught exceptions; onTerminate cancels this job.
     */
    private val scopeContext = Dispatchers.Main +
        SupervisorJob() +
        CoroutineExceptionHandler { _, _ -> }

    private val scope = CoroutineScope(scopeContext)

    @Inject override lateinit var depsMap: Map<Class<out Deps>, @JvmSuppressWildcards Deps>
    @Inject lateinit var configProvider: ConfigProvider
    @Inject lateinit var lifecycleListener: PlaitLifecycleListener
    @Inject lateinit var cicerone: ChastiCicerone
    @Inject lateinit var clientInfoRepository: ClientInfoRepository
    @Inject lateinit var metricProvider: MetricProvider
    @Inject lateinit var metricsWrapperProvider: MetricsWrapperProvider
    @Inject lateinit var rxErrorHandler: RxErrorHandler
    @Inject lateinit var mobileServicesProvider: MobileServicesProvider
    /**
     * Public because PushEventListener reads this field and the mapper below through its App
     * reference.
     */
    @Inject lateinit var notificationProvider: NotificationProvider
    @Inject lateinit var pushConfigurationsFactory: PushConfigurationsFactory
    @Inject lateinit var ednaMessageToNotificationModelMapper: EdnaMessageToNotificationModelMapper

    /**
     * DaggerApplication calls this while injecting; the log categories are created first, then the
     * component is built from the application context.
     */
    override fun applicationInjector(): AppComponent {
        LogConfig(
            tag = "",
            title = "HTTP",
            isForOkHttp = true,
        )
        LogConfig(
            tag = "NewChat",
            title = "Chat",
        )
        LogConfig(
            tag = "metrics_logger",
            title = "Metrics",
        )
        LogConfig(
            tag = "Exceptions",
            title = "Exceptions",
        )
        LogConfig(
            tag = "PUSH",
            title = "PUSH",
        )

        return DaggerAppComponent.builder()
            .setContext(applicationContext)
            .build()
    }

    override fun onCreate() {
        super.onCreate()

        // Below API 28 the name is null if the activity service or a matching pid is missing, and
        // null never equals packageName, so the else branch runs. Example: a process declared as
        // ":push" is named packageName + ":push" and also takes the else branch.
        val processName = if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            // До API 28 ищем имя процесса по pid среди запущенных процессов
            val myPid = android.os.Process.myPid()
            (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.runningAppProcesses
                ?.firstOrNull { it.pid == myPid }
                ?.processName
        }

        // Инициализация push/webview/метрик и т.п. выполняется только в основном процессе приложения
        if (packageName == processName) {
            // если google-play mobile service доступен, инициализируем firebase
            if (::mobileServicesProvider.isInitialized) {
                // True only when the check returns ConnectionResult.SUCCESS; any other code, or a
                // ClassNotFoundException, gives false and Firebase is not initialised.
                val isGmsAvailable = try {
                    GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(mobileServicesProvider.context) == ConnectionResult.SUCCESS
                } catch (e: ClassNotFoundException) {
                    false
                }
                if (isGmsAvailable) {
                    FirebaseApp.initializeApp(this)
                }
            }

            // проверка доступности huawei mobile services
            if (::mobileServicesProvider.isInitialized) {
                try {
                    HuaweiApiAvailability.getInstance()
                        .isHuaweiMobileServicesAvailable(mobileServicesProvider.context)
                } catch (e: ClassNotFoundException) {
                }
            }

            // создаём WebView заранее, ошибки игнорируются
            try {
                // Any Exception from building the WebView is discarded, so onCreate carries on.
                applicationContext.also { WebView(it) }
            } catch (e: Exception) {
            }

            if (::metricProvider.isInitialized && ::metricsWrapperProvider.isInitialized) {
                // отправляем метрику начала сессии
                CoroutineScope(SupervisorJob() + Dispatchers.Main).launch(Dispatchers.IO) {
                    // Runs on IO in a fresh scope that does not use scopeContext, so onTerminate
                    // does not cancel it; the key comes from a numeric resource id and the default
                    // is false.
                    metricsWrapperProvider.getFlag(getString(2132017938), false)
                }
            }

            // обработчик ошибок rxjava
            if (::rxErrorHandler.isInitialized) {
                rxErrorHandler.init()
            }

            try {
                if (::lifecycleListener.isInitialized) {
                    // Lifecycle.addObserver must run on the main thread, which onCreate does; any
                    // exception from registration is discarded.
                    ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleListener)
                }
            } catch (e: Exception) {
            }

            // Push setup needs both fields; existing notifications are cancelled before any
            // provider starts.
            if (::notificationProvider.isInitialized && ::pushConfigurationsFactory.isInitialized) {
                notificationProvider.cancelAll()
                // The Edna configuration is appended to this collection at the end, after it has
                // been started.
                val listeners = CylevikPush.configurations

                // The builder supplies messageFilter, enabled, context and configurations to
                // EdnaConfigurationImpl below; only configurations is changed here.
                val builder = EdnaConfiguration.Builder(this)

                val providerConfigurations = mutableListOf<EdnaConfiguration.ProviderConfiguration>()
                val factoryContext = pushConfigurationsFactory.context
                // Throws ClassCastException unless the factory's context belongs to this App.
                val app = factoryContext.applicationContext as App
                val rustoreProjectId = factoryContext.getString(R.string.rustore_push_project_id)
                val messageFilter = CylevikPush.MessageFilter.defaultFilter

                // The RuStore configuration is created and started on every main-process start,
                // whatever Play services report, with its own message and token listeners.
                val rmsConfiguration = RmsEdnaConfigurationImpl(
                    messageFilter,
                    PushMessageListener(pushConfigurationsFactory),
                    true,
                    app,
                    rustoreProjectId,
                    PushTokenListener(pushConfigurationsFactory),
                )
                rmsConfiguration.StartupImpl().start()
                providerConfigurations.add(rmsConfiguration)

                val isGmsAvailable = try {
                    GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(
                            pushConfigurationsFactory.mobileServicesProvider.context,
                        ) == ConnectionResult.SUCCESS
                } catch (e: ClassNotFoundException) {
                    false
                }
                // The list ends up as [RMS] without Play services and [RMS, GMS] with them.
                if (isGmsAvailable) {
                    val gmsConfiguration = GmsEdnaConfigurationImpl(
                        messageFilter,
                        PushMessageListener(pushConfigurationsFactory),
                        PushTokenListener(pushConfigurationsFactory),
                    )
                    gmsConfiguration.StartupImpl().start()
                    providerConfigurations.add(gmsConfiguration)
                }

                // Appends rather than replaces: if the builder already held configuration X, the
                // result is X, RMS, then GMS when present.
                builder.configurations = builder.configurations + providerConfigurations.toTypedArray()

                // Two separate PushEventListener instances serve as the message listener and the
                // device-registration listener.
                val ednaConfiguration = EdnaConfigurationImpl(
                    builder.messageFilter,
                    PushEventListener(this),
                    builder.enabled,
                    builder.context,
                    PushEventListener(this),
                    builder.configurations,
                )
                // Nothing is started when builder.enabled is false; API 33 (Android 13) and above
                // take the StartupImplApi33 path.
                if (builder.enabled) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        ednaConfiguration.StartupImplApi33().start()
                    } else {
                        ednaConfiguration.StartupImpl().start()
                    }
                }

                // Added even when builder.enabled is false and the configuration was never
                // started.
                listeners.add(ednaConfiguration)
            }
        } else {
            // Reached by every non-main process, including when processName is null; none of the
            // injected services are set up there.
            WebViewDataDirectorySuffixInstaller.install(applicationContext)
        }
    }

    override fun onTerminate() {
        // Cancels the SupervisorJob inside scopeContext, and with it every coroutine in scope;
        // Android calls onTerminate only in emulated process environments, not on production
        // devices.
        scopeContext.cancel()

        super.onTerminate()
    }
}
