/*
 * Runs an in-app APK update flow on Android: it compares a version code from the configured
 * download source with the installed one, decides whether to offer a download or an install,
 * starts downloads through the DownloadMonitor, and opens the system installer with an ACTION_VIEW
 * intent. loadUpdaterFeature is the entry point and must run first, because it sets the
 * configuration and the lateinit listener; it then either waits on a download that is still
 * running or calls checkConfigVersion, which calls handleVersionCheck. Every dialog passes through
 * notifyWithTimeCheck, which throttles it using times, types and version codes kept in
 * SharedPreferences, and then through showNotification, which may schedule an automatic download
 * on a background coroutine scope. State shared between calls lives in those preferences and in
 * the isEnabled, latestVersionCode and skipTimeCheck fields.
 */
package ru.cylevik.updater

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.cylevik.updater.base.UpdateManager
import ru.cylevik.updater.configuration.Configuration
import ru.cylevik.updater.type.UpdateStatus
import ru.cylevik.updater.type.UpdaterEvent
import ru.cylevik.updater.type.UpdaterNotificationType

/**
 * The collaborators are cross-wired in init. Most methods cast storage, or
 * receiverHolder.callbacks, to SharedPreferencesUpdaterStorage, so any other implementation fails
 * with a ClassCastException.
 */
class UpdateManagerImpl(
    val context: Context,
    private val installerLauncher: UpdaterEnvironment,
    val receiverHolder: DownloadMonitor,
    private val apkValidator: ApkInstaller,
    private val resources: Resources,
    private val storage: UpdaterCallbacks,
) : UpdateManager {

    companion object {
        /**
         * simpleName is nullable only for anonymous or local classes, so the literal fallback
         * applies only in that case.
         */
        @JvmField
        val logTag: String = UpdateManagerImpl::class.simpleName ?: "DOWNLOAD_UTIL_TAG"
    }

    /**
     * This is null until loadUpdaterFeature assigns it. While it is null, version checks compare
     * against 0, and executeUpdateApk returns before it downloads anything.
     */
    override var configuration: Configuration? = null



    /**
     * This only reports whether loadUpdaterFeature, or a direct assignment, has supplied a
     * configuration. Nothing in this class reads it.
     */
    override val isConfigured: Boolean get() = configuration != null

    /**
     * Флаг, показывающий включен ли апдейтер.
     * Установлен значение `true` по умолчанию
     */
    override var isEnabled: Boolean = true

    /**
     * Listener для [UpdaterEvent], позволяет реагировать на переход в другой экран/диалог и т.д.
     */
    lateinit var listener: UpdateManagerListener

    /**
     * Последний полученный [versionCode]
     */
    private var latestVersionCode: Long? = null
    /**
     * This is handed unchanged to receiverHolder.startApkDownload when a new download begins.
     * Nothing in this class sets it.
     */
    var wifiOnly: Boolean = false

    /**
     * SupervisorJob keeps one failed auto-download coroutine from cancelling the others started on
     * this scope. Dispatchers.Default moves the wait off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Если `true`, перед показом уведомления проверяется время последнего показа
     */
    private var skipTimeCheck: Boolean = true

    /**
     * Validation failures in installApk and executeUpdateApk are passed here, and this manager is
     * given to the handler.
     */
    private val errorReporter = UpdateApkErrorHandler(this)

    /**
     * These links route events from the installer launcher and from the download monitor back into
     * this manager. They must be in place before any download or install reports anything.
     */
    init {
        installerLauncher.listenerForwarder = UpdaterEventForwarder(this)
        receiverHolder.completionListener = UpdaterEventListenerLambda(this)
    }

    /**
     * Decides between offering an install and offering an update. If the source versionCode is
     * higher than the configured one and the recorded download has the same version, the install
     * dialog is offered. Example: source 42, configured 40, stored DOWNLOADED_VERSION_CODE 42
     * gives the install dialog. A stored 41 deletes the stale file, clears the records and gives
     * the update dialog. When the source is not newer, the app counts as up to date, and every
     * download record and the file are cleared.
     */
    fun handleVersionCheck(versionCode: Long) {

        val storageImpl = (storage as SharedPreferencesUpdaterStorage)

        val downloadedVersionCode =
                storageImpl
                .sharedPreferences.getLong("DOWNLOADED_VERSION_CODE", 0L)

        val downloadedFileName: String =
                storageImpl.sharedPreferences.getString("DOWNLOADED_FILE_NAME", "").orEmpty()

        // The code is saved before any branch runs, so executeUpdateApk and openDownloadedApk
        // later use this source version rather than the configured one.
        latestVersionCode = versionCode

        log(logTag, "Сверяем новую версию $versionCode code: $versionCode с versionCode: ${configuration?.versionCode} на устройстве клиента")

        // A missing configuration compares as 0, so any positive source versionCode counts as
        // newer.
        val configVersionCode = configuration?.versionCode ?: 0L

        if (versionCode > configVersionCode) {
            log(logTag, "Версия в конфиге выше установленной у клиента")
            log(
                logTag,
                "Проверяем есть ли ранее скачанный файл сборки, downloadedFileName: $downloadedFileName, downloadedVersionCode: $downloadedVersionCode"
            )

            // This branch treats a call that does not throw as proof that a previous download
            // exists. Any exception sends the flow down the no-file path.
            val existingApk = runCatching {
                apkValidator.installApkFromFile(downloadedFileName)
            }

            if(existingApk.isSuccess){
                //файл есть
                if (downloadedVersionCode == versionCode) {
                    // версии на сервере и в файле одинаковые, надо переходить к предложению установки
                    log(
                        logTag,
                        "Версия файла равна версии из конфига, переходим к процессу предложения установки приложения"
                    )
                    // Reaching this point means the old download matches the new version, so the
                    // install dialog is offered and the update dialog below is skipped.
                    notifyWithTimeCheck(
                        buttonText = resources.getString(2132018044),
                        title = configuration?.installDialogTitle ?: context.getString(R.string.updater_install_text),
                        description = configuration?.installDialogDescription,
                        notificationType = UpdaterNotificationType.INSTALL,
                        versionCode = versionCode
                    )
                    return
                } else {
                    // есть файл, но его версия отличается от той, которая указана в конфиге
                    log(
                        logTag,
                        "Версия файла отличается, удаляем скачанный файл и переходим к процессу обновления приложения"
                    )

                    // The same stored file name that the validator just accepted is used to locate
                    // the file to delete.
                    val existingApkFile =
                        ApkFileFinder(context, downloadedFileName).getApkFile()

                    // удаляем обнаруженный файл
                    existingApkFile?.delete()

                    // чистим информацию
                    storageImpl.sharedPreferences
                        .edit()
                        .putString("DOWNLOADED_FILE_NAME", "")
                        .apply()
                    // The last-entry records are cleared as well, so the update dialog shown next
                    // is not held back by throttling left over from the old version.
                    storageImpl.sharedPreferences
                        .edit()
                        .putLong("DOWNLOADED_VERSION_CODE", 0L)
                        .apply()
                    storageImpl.setLastEntryTime(0L)
                    storageImpl.setLastEntryNotificationType("")
                    storageImpl.setLastEntryTimeApkVersionCode(0L)
                }
            }else{
                // файла нет, переходим к обновлению приложения
                log(logTag, "Файла нет, переходим к обновлению приложения")
            }

            // This line is reached after a stale file was removed, or when no file was found.
            // Either way the user is offered a fresh download.
            notifyWithTimeCheck(
                buttonText = resources.getString(2132018045),
                title = configuration?.updateDialogTitle ?: context.getString(R.string.updater_update_text),
                description = configuration?.updateDialogDescription,
                notificationType = UpdaterNotificationType.UPDATE,
                versionCode = versionCode,
            )
        } else {
            //приложение уже установлено и обновлено
            listener.onUpdaterEvent(UpdaterEvent.UpdaterActionEvent.UpdaterAlreadyInstalledEvent)
            // After the already-installed event, every download record is cleared. This includes
            // the saved installation data and the status, which goes back to NOT_DOWNLOADED, so
            // the next start does not try to install an outdated APK.
            log(logTag, "Очищаем все данные, удаляем apk")

            val existingApkFile = ApkFileFinder(context, downloadedFileName).getApkFile()

            // удаляем обнаруженный файл
            existingApkFile?.delete()
            storageImpl.saveInstallmentData(null)
            storageImpl.setLastEntryTime(0L)
            storageImpl.setApkUpdateStatus(UpdateStatus.NOT_DOWNLOADED.value)
            storageImpl.sharedPreferences
                .edit()
                .putString("DOWNLOADED_FILE_NAME", "")
                .apply()
        }
    }

    /**
     * Сохраняет данные только что загруженного APK и предлагает его установку
     */
    fun openDownloadedApk(uri: Uri, attachmentMimeType: String) {
        var contentUri: Uri? = uri
        // uri.path is read as a local filesystem path. A file outside the paths the FileProvider
        // is configured for makes getUriForFile throw IllegalArgumentException, which the catch
        // below does not handle.
        if (uri.scheme == "file") { // file:// uri заменяем на content:// через FileProvider
            val file = File(uri.path.toString())
            contentUri = FileProvider.getUriForFile(
                context,
                context.getString(R.string.sbp_updater_fileprovider_authority, context.packageName),
                file
            )
        }
        if (contentUri != null) {
            try {
                // Saving the URI and MIME type lets executeInstallApk reopen the download later,
                // even after a restart, without asking DownloadManager again.
                val installationData = InstallationData(
                    attachmentMimeType = attachmentMimeType,
                    uri = contentUri.toString()
                )

                (storage as SharedPreferencesUpdaterStorage).saveInstallmentData(installationData)
                // The install dialog appears only when a version code is known, from
                // loadUpdaterFeature or handleVersionCheck. Without one, the data is saved but
                // nothing is shown.
                latestVersionCode?.let {
                    notifyWithTimeCheck(
                        buttonText  = resources.getString(2132018044),
                        title = configuration?.installDialogTitle ?: context.getString(R.string.updater_install_text),
                        description = configuration?.installDialogDescription,
                        notificationType = UpdaterNotificationType.INSTALL,
                        versionCode = it
                    )
                }

            } catch (err: ActivityNotFoundException) {
                // The exception message is formatted into a localized string, and the listener
                // receives both a text error and a typed error event.
                val message = context.resources.getString(R.string.installation_error_pattern, err.message)
                listener.onUpdateApkError(message)
                listener
                        .onUpdaterEvent(UpdaterEvent.UpdaterErrorEvent.UpdaterInstallationErrorEvent(err))
            }
        }
    }

    fun installApk(existingApk: File) {
        var error: Throwable? = null

        // A validation exception is turned into a boolean here, and the throwable is kept so that
        // errorReporter receives it.
        val hasError = runCatching {
            apkValidator.validateApkFile(existingApk.absolutePath)
        }.fold(onSuccess = {
            false
        }, onFailure = { e ->
            error = e
            true
        })

        // The error is reported before the hasError check, so a failed validation is always
        // reported and never followed by an install attempt.
        error?.let { errorReporter.invoke(it) }

        if(!hasError) {
            // The authority is built from the package name. It must match the provider declared in
            // the manifest, or getUriForFile throws.
            val authority = context.getString(R.string.sbp_updater_fileprovider_authority, context.packageName)

            installerLauncher.let { launcher ->
                log(logTag, "installExistenceApk, File already exist, existingApk: $existingApk")

                // The URI is built with the launcher's context, but the authority was built from
                // this manager's context.
                val contentUri = FileProvider.getUriForFile(launcher.context, authority, existingApk)

                // The MIME type comes only from the file extension in the URI string. For example,
                // a name ending in .apk is looked up as "apk", and a name without an extension
                // yields null.
                val mimeTypeFromExtension = MimeTypeMap
                    .getSingleton()
                    .getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(contentUri.toString())
                    )

                if(mimeTypeFromExtension != null) {
                            // The installer gets temporary read access to the content URI.
                            // FLAG_ACTIVITY_NEW_TASK is needed because the context used may not be
                            // an Activity.
                            Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(contentUri, mimeTypeFromExtension)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }.also {
                                launcher.context.startActivity(it)
                            }
                } else {
                    // Without a MIME type, the install is not attempted. An installation error
                    // event goes through the launcher's forwarder instead, and it is skipped if
                    // the forwarder is null.
                    log(logTag, "installExistenceApk, mimeType is null!")
                    launcher.listenerForwarder
                            ?.invoke(
                                    UpdaterEvent
                                            .UpdaterErrorEvent
                                            .UpdaterInstallationErrorEvent(
                                                    Throwable(launcher.context.getString(R.string.theres_no_mime_type_error)))
                            )
                }
            }
        }
    }

    /**
     * Цепь обновлений/установки APK:
     * 1. Есть ли обновление, null если нет
     * 2. Если обновление есть, то есть ли скачанный файл с таким именем уже
     * 3а. Если файла нет, то начинаем скачку
     * 3б. Если файл есть, то переходим к установке APK
     * 4а. Если файла нет (не скачался), то показываем кнопку "скачать/обновить"
     * 4б. Если файл есть, то показываем предложение установки
     */
    override fun loadUpdaterFeature(
        managerListener: UpdateManagerListener,
        configuration: Configuration,
    ) {
        // The configuration and listener are stored before the isEnabled check, so even a disabled
        // manager has them set for later calls such as enable or sendEvent.
        this.configuration = configuration
        // This is a provisional value. handleVersionCheck replaces it with the source's version
        // code once a check runs.
        this.latestVersionCode = this.configuration?.versionCode
        this.listener = managerListener

        // Опрос статуса загрузки при первичном запуске
        if (!isEnabled) return

        // This stays NOT_DOWNLOADED unless a tracked download is found below, which means a new
        // version check runs.
        var apkUpdateStatus = UpdateStatus.NOT_DOWNLOADED.value

        // The storage is reached through the download monitor's callbacks rather than the storage
        // field, so that object must also be a SharedPreferencesUpdaterStorage.
        val storageImpl = receiverHolder.callbacks as SharedPreferencesUpdaterStorage

        // локальная переменная с ID скачиваемого файла в DownloadManager
        val downloadFileID = storageImpl.sharedPreferences.getLong("DOWNLOADED_FILE_ID", 0L)
        // An id of 0 means no download is being tracked. STATUS_FAILED and STATUS_SUCCESSFUL both
        // reset it to 0, so each finished download is handled only once.
        if (downloadFileID != 0L) {
            // если не равен 0 значит в системе должно быть одно скачивание. Далее идет проверка о
            // его статусе и отсылка события в зависимости от состояния
            val query = DownloadManager.Query().apply {
                // This reads the same preference key again, so the filter uses the id checked
                // above.
                setFilterById(storageImpl.sharedPreferences.getLong("DOWNLOADED_FILE_ID", 0L))
            }
            val downloadManager = receiverHolder.context
                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // An empty cursor means the system no longer knows the id. The status then stays
            // NOT_DOWNLOADED and a new check runs.
            val c: Cursor? = downloadManager.query(query)
            if (c != null && c.moveToFirst()) {
                // Pending, running and paused all map to DOWNLOADING, so a download the system is
                // still working on is not started a second time.
                when (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    DownloadManager.STATUS_PENDING -> {
                        storageImpl.setApkUpdateStatus(UpdateStatus.DOWNLOADING.value)
                        receiverHolder.completionListener
                            ?.invoke(UpdaterEvent.UpdaterActionEvent.UpdaterManagerPendingEvent)
                    }
                    DownloadManager.STATUS_RUNNING -> {
                        storageImpl.setApkUpdateStatus(UpdateStatus.DOWNLOADING.value)
                        receiverHolder.completionListener
                            ?.invoke(UpdaterEvent.UpdaterActionEvent.UpdaterManagerRunningEvent)
                    }
                    DownloadManager.STATUS_PAUSED -> {
                        storageImpl.setApkUpdateStatus(UpdateStatus.DOWNLOADING.value)
                        receiverHolder.completionListener
                            ?.invoke(UpdaterEvent.UpdaterActionEvent.UpdaterManagerPausedEvent)
                    }
                    // A failed download clears the id and the status, so the next start can begin
                    // again from a version check.
                    DownloadManager.STATUS_FAILED -> {
                        storageImpl.sharedPreferences.edit().putLong("DOWNLOADED_FILE_ID", 0L).apply()
                        receiverHolder.completionListener
                            ?.invoke(UpdaterEvent.UpdaterErrorEvent.UpdaterDownloadStatusErrorEvent())
                        storageImpl.setApkUpdateStatus(UpdateStatus.NOT_DOWNLOADED.value)
                    }
                    // Clearing the id before the success event means a later start does not report
                    // the same success twice.
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        storageImpl.sharedPreferences.edit().putLong("DOWNLOADED_FILE_ID", 0L).apply()
                        storageImpl.setApkUpdateStatus(UpdateStatus.DOWNLOADED.value)
                        receiverHolder.completionListener
                            ?.invoke(UpdaterEvent.UpdaterActionEvent.UpdaterManagerSuccessEvent)
                    }
                }
                // The status is read back from preferences, so it reflects the branch just taken.
                // Any other status code leaves the stored value as it was.
                apkUpdateStatus = storageImpl.sharedPreferences
                    .getInt("APK_UPDATE_STATUS", UpdateStatus.NOT_DOWNLOADED.value)
            }
        }
        // Если файл скачивается в данный момент, то повторную скачку файла НЕ запускаем,
        // ждем когда система отдаст результат
        if (apkUpdateStatus == UpdateStatus.DOWNLOADING.value) {
            // регистрируем BroadcastReceiver для прослушивания завершения загрузки
            val consumer = ApkUriConsumer(this)
            // Only the receiver is registered here, and no version check runs. The result arrives
            // when the download finishes.
            receiverHolder.registerDownloadReceiver(consumer)
        } else {
            // Запускаем обновление/установку приложения
            val shouldCheck = configuration.isDownloadFeatureAvailable ?: true

            // A missing isDownloadFeatureAvailable counts as true, so the version check runs
            // unless the configuration turns it off.
            checkConfigVersion(shouldCheck)
        }
    }

    /** Логика обработки для проверки версии */
    fun checkConfigVersion(shouldCheck: Boolean) {
        // When shouldCheck is false, nothing happens, and no event is sent.
        if (shouldCheck) {
            val isMobileServicesAvailable =
                isMobileServicesAvailable(context, configuration?.appVersion)

            // When isMobileServicesAvailable returns true, the huaweiSource version is checked;
            // otherwise the googleSource version is. If the chosen source is null, nothing is
            // checked and nothing is shown.
            if (isMobileServicesAvailable) {
                configuration?.huaweiSource?.let {
                    handleVersionCheck(it.versionCode)
                }
            } else {
                configuration?.googleSource?.let {
                    handleVersionCheck(it.versionCode)
                }
            }
        }
    }

    /**
     * Shows a dialog and decides what runs beside it: an automatic download timer for UPDATE when
     * autoDownload is on, or an UpdaterTimer when autoDownload is off. With no autoDownloadConfig,
     * neither runs, but the dialog is still shown.
     */
    fun showNotification(
        buttonText: String,
        title: String,
        description: String?,
        notificationType: UpdaterNotificationType,
    ) {
        // при включенной автозагрузке запускаем обновление после ожидания
        if (notificationType == UpdaterNotificationType.UPDATE) {
            configuration?.autoDownloadConfig?.let { autoDownload ->
                if (autoDownload.autoDownload && notificationType == UpdaterNotificationType.UPDATE) {
                    log(logTag, "launchAutoupdateIfEnabled, autoDownload: $autoDownload")
                    // The value is in milliseconds despite its name. For example,
                    // timeToWaitToStart 5 gives 5000, which is a five-second delay before
                    // executeUpdateApk.
                    val timeSeconds = autoDownload.timeToWaitToStart * 1000
                    log(logTag, "launchAutoupdateIfEnabled, timeSeconds: $timeSeconds")

                    // The download starts without any user action. executeUpdateApk checks
                    // isEnabled again, so calling disable during the wait stops it.
                    scope.launch {
                        delay(timeSeconds.toLong())
                        executeUpdateApk()
                    }
                }
            }
        }

        // без автозагрузки запускаем таймер диалога
        configuration?.autoDownloadConfig?.let { autoDownload ->
            if (!autoDownload.autoDownload) {
                // A new timer is started every time a dialog is shown. It receives the listener,
                // the configuration and the shared scope.
                UpdaterTimer(listener, this.configuration, scope).start()
            }
        }

        // включаем диалог
        listener.showUpdaterNotification(buttonText, title, description, notificationType)
    }

    /**
     * Процесс будет отключен для текущей сессии приложения
     */
    override fun disable() {
        // Every public entry point that checks isEnabled returns early from now on, until enable
        // is called.
        isEnabled = false

        // The download receiver is unregistered only if the monitor holds one, so calling this
        // with no registered receiver does nothing here.
        receiverHolder.receiver?.apply {
            receiverHolder.context.unregisterReceiver(this)
        }
    }

    /**
     * Starts the update. If an APK with the normalized configured name already exists and passes
     * validation, the install is offered. If it fails validation, an installation error event is
     * sent. If no file exists, a new download is started.
     */
    override fun executeUpdateApk() {
        if (!isEnabled) return

        val isMobileServicesAvailable =
            isMobileServicesAvailable(context, configuration?.appVersion)

        val fileUrl: String
        val versionCode: Long

        if (isMobileServicesAvailable) {
            // The started event is sent before the URL and version checks, so it is sent even when
            // one of them is null and the method returns without doing anything.
            listener.onUpdaterEvent(UpdaterEvent.UpdaterActionEvent.UpdaterHuaweiStartedEvent)
            fileUrl = configuration?.huaweiSource?.downloadUrl ?: return
            versionCode = latestVersionCode ?: return
        } else {
            listener.onUpdaterEvent(UpdaterEvent.UpdaterActionEvent.UpdaterGoogleStartedEvent)
            fileUrl = configuration?.googleSource?.downloadUrl ?: return
            versionCode = latestVersionCode ?: return
        }

        // Normalizes the configured name to end in .apk. "update.apk" is kept as it is, "update"
        // becomes "update.apk", and "app.v2" becomes "app.apk", because everything after the first
        // dot is dropped when the last part is not "apk".
        var fileName = (configuration ?: error("Конфигурация обновления null")).apkName.value
        val fileNameParams = fileName.split(".")

        if (fileNameParams[fileNameParams.size - 1] != "apk") {
            // With no dot, split returns the whole name as its only part, so this test keeps names
            // like "update" whole instead of cutting them.
            if (fileNameParams[fileNameParams.size - 1] != fileName) {
                fileName = fileNameParams[0]
            }

            fileName = "$fileName.apk"
        }

        // Если апк для обновления уже существует, то необходимо ее установить
        val existingApkFile = ApkFileFinder(context, fileName).getApkFile()

        val hasApkExist = (existingApkFile != null)

        // When the file already exists, nothing is downloaded again; the method goes straight to
        // validation and the install offer.
        if (hasApkExist) {

            val hasError = runCatching {
                apkValidator.validateApkFile(existingApkFile.absolutePath)
            }.fold(
                onSuccess = {
                    false
                }, onFailure = { error ->
                    errorReporter(error)
                    true
                })

            if(!hasError) {
                // Only the file name is saved, so executeInstallApk finds the file by name rather
                // than by URI.
                val installmentData = InstallationData(
                    existingApkName = fileName
                )

                (storage as SharedPreferencesUpdaterStorage).saveInstallmentData(installmentData)

                notifyWithTimeCheck(
                    buttonText  = resources.getString(2132018044),
                    title = configuration?.installDialogTitle ?: context.getString(R.string.updater_install_text),
                    description = configuration?.installDialogDescription,
                    notificationType = UpdaterNotificationType.INSTALL,
                    versionCode = versionCode)

            } else {
                // A validation failure has already been reported through errorReporter inside
                // fold. This event additionally tells the listener that installing is not allowed.
                listener.onUpdaterEvent(
                        UpdaterEvent
                                .UpdaterErrorEvent
                                .UpdaterInstallationErrorEvent(Throwable(context.getString(R.string.apk_installation_not_allowed_error))))
            }
        } else {
            val consumer = ApkUriHandler(this)

            // wifiOnly and the resolved versionCode go with the request. ApkUriHandler receives
            // the result when the download completes.
            receiverHolder.startApkDownload(fileUrl, fileName, consumer, wifiOnly, versionCode)
        }

    }

    /**
     * Запускает установку загруженного APK
     */
    override fun executeInstallApk() {
        // The installer is chosen in this order: a saved existingApkName that resolves to a file,
        // then a saved URI with a MIME type, then the DOWNLOADED_FILE_NAME record. The approve
        // event is sent whenever the updater is enabled, whether or not an installer was opened.
        if (!isEnabled) return

        val storageImpl = storage as SharedPreferencesUpdaterStorage

        val installmentDataJSON =
                storageImpl
                .sharedPreferences
                .getString("INSTALLMENT_DATA", "")

        // Gson returns null for an empty string, so a missing INSTALLMENT_DATA value sends control
        // to the DOWNLOADED_FILE_NAME fallback below.
        val installmentData : InstallationData? = storageImpl.gson.fromJson(installmentDataJSON, InstallationData::class.java)

        installmentData?.let { data ->

            ApkFileFinder(context, data.existingApkName.orEmpty())
                    .getApkFile()
                    ?.let { existingApk -> installApk(existingApk) }
                    ?: run {
                        // Both values come from openDownloadedApk. If either one is missing,
                        // nothing is opened.
                        val uri = data.uri
                        val mimeType = data.attachmentMimeType

                        if (uri != null && mimeType != null) {
                            // This intent is opened without validation and without a MIME lookup,
                            // unlike installApk. It relies on the type stored when the download
                            // finished.
                            val contentUri = Uri.parse(uri)

                            Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(contentUri, mimeType)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }.also {
                                installerLauncher.context.startActivity(it)
                            }

                        }
                    }
        } ?: run {
            // If no installation data was saved, the file name recorded for the download is tried.
            // An empty name or a missing file ends without an install.
            val filename = storageImpl.sharedPreferences.getString("DOWNLOADED_FILE_NAME", "").orEmpty()
            val fileToInstall = ApkFileFinder(context, filename).getApkFile()

                fileToInstall?.let{
                    installApk(it)
                }
        }

        listener.onUpdaterEvent(UpdaterEvent.UpdaterActionEvent.UpdaterInstallApproveEvent)
    }

    /**
     * При закрытии оповещения по кнопке или таймаута, сохраняет время закрытия, что бы не показывать
     * еще и еще раз диалоги при каждом запуске приложения
     */
    override fun setLastEntryTime(type: UpdaterNotificationType) {
        // Records the dismissal so that notifyWithTimeCheck holds the dialog back until the wait
        // period has passed. The version code is reset to 0, so the next dialog after the wait
        // records the new version.
        if (!isEnabled) return

        val now = System.currentTimeMillis()
        val storageImpl = storage as SharedPreferencesUpdaterStorage
        storageImpl.setLastEntryTime(now)
        storageImpl.setLastEntryTimeApkVersionCode(0L)
        storageImpl.setLastEntryNotificationType(type.name)

        // Types other than UPDATE and INSTALL are still stored, but the method returns without
        // sending an event.
        val eventToSendToListener = when (type) {
            UpdaterNotificationType.UPDATE -> UpdaterEvent.UpdaterActionEvent.UpdaterUpdateLaterEvent
            UpdaterNotificationType.INSTALL -> UpdaterEvent.UpdaterActionEvent.UpdaterInstallLaterEvent
            else -> return
        }

        listener.onUpdaterEvent(eventToSendToListener)
    }

    /**
     * Проверяет прошло ли с последнего закрытия диалога достаточное время, если да, то
     * показывает диалог.
     */
    fun notifyWithTimeCheck(
        buttonText: String,
        title: String,
        description: String?,
        notificationType: UpdaterNotificationType,
        versionCode: Long,
    ) {
        // Shows the dialog now, or postpones it, based on stored records. skipTimeCheck true means
        // the check runs. When it is false, the dialog is shown at once and the flag is set back
        // to true. For example, after a dismissal with timeToOpenNextStart 3600, a call within the
        // hour returns silently, and a later call shows the dialog.
        val storageImpl = (storage as SharedPreferencesUpdaterStorage)

        if (skipTimeCheck) {
            val lastEntryType = storageImpl.sharedPreferences
                .getString("LAST_ENTRY_NOTIFICATION_TYPE", "").orEmpty()

            // при смене типа уведомления сбрасываем время последнего показа
            if(lastEntryType.isNotEmpty() && lastEntryType != notificationType.name) {
                storageImpl.setLastEntryTime(0L)
                storageImpl.setLastEntryNotificationType("")
            }

            val lastEntryTime =
                storageImpl.sharedPreferences.getLong("LAST_ENTRY_TIME", 0)

            val lastEntryTimeApkVersionCode =
                storageImpl.sharedPreferences.getLong("LAST_ENTRY_TIME_APK_VERSION_CODE", 0)

            log(logTag, "checkTimeForUpdate, lastEntryTime $lastEntryTime")

            if (lastEntryTime != 0L) {
                // Formatting and then parsing drops the milliseconds, so the wait starts at the
                // whole second of the last show. For example, 12:00:00.750 becomes 12:00:00.
                val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")

                // время последнего показа с точностью до секунды
                val currentTime1 = simpleDateFormat.format(lastEntryTime)
                val cal = Calendar.getInstance()
                cal.time = simpleDateFormat.parse(currentTime1)
                // timeToOpenNextStart is read as seconds. If it is absent, the wait is one
                // calendar day.
                if (configuration?.timeToOpenNextStart?.toInt() != null) {
                    cal.add(Calendar.SECOND, configuration?.timeToOpenNextStart?.toInt() ?: 0)
                } else {
                    cal.add(Calendar.DAY_OF_MONTH, 1)
                }

                if (System.currentTimeMillis() < cal.timeInMillis) {
                    return
                } else {
                    // A version code of 0, as left by setLastEntryTime, means the wait has just
                    // ended. The show is recorded with this type and versionCode, and then the
                    // dialog appears.
                    if (lastEntryTimeApkVersionCode == 0L) {
                        storageImpl.setLastEntryTime(System.currentTimeMillis())
                        storageImpl.setLastEntryTimeApkVersionCode(0L)
                        storageImpl.setLastEntryNotificationType(notificationType.name)
                        storageImpl.setLastEntryTimeApkVersionCode(versionCode)
                        showNotification(
                            buttonText = buttonText,
                            title = title,
                            description = description,
                            notificationType = notificationType
                        )
                    } else {
                        // A stored version code is compared with the current one. Only a newer
                        // version clears the records and shows the dialog; an equal or older one
                        // is skipped for this call.
                        if (lastEntryTimeApkVersionCode < versionCode) {
                            storageImpl.setLastEntryTimeApkVersionCode(0L)
                            storageImpl.setLastEntryTime(0L)
                            storageImpl.setLastEntryNotificationType("")

                            showNotification(
                                buttonText = buttonText,
                                title = title,
                                description = description,
                                notificationType = notificationType
                            )
                        }
                    }
                    // Once the wait has elapsed, the stored time is always cleared, so the next
                    // call takes the immediate-show branch below.
                    storageImpl.setLastEntryTime(0L)
                }
            } else {
                // When no time is stored, the dialog is shown with no waiting and nothing is
                // recorded, so repeated calls keep showing it until the user dismisses it.
                showNotification(
                    buttonText = buttonText,
                    title = title,
                    description = description,
                    notificationType = notificationType
                )
                log(logTag, "lastEntryTime == 0L")
            }
        } else {
            showNotification(
                buttonText = buttonText,
                title = title,
                description = description,
                notificationType = notificationType
            )
            // This restores throttling, so only the one call right after
            // launchUpdaterWithoutCheckTime skips the time check.
            skipTimeCheck = true
        }
    }

    override fun enable() {
        // This only restores the flag and registers the download receiver. It does not rerun a
        // version check, so the caller must call loadUpdaterFeature or
        // launchUpdaterWithoutCheckTime to show anything.
        isEnabled = true

        val consumer = ApkUriConsumer(this)

        receiverHolder.registerDownloadReceiver(consumer)
    }

    override fun launchUpdaterWithoutCheckTime() {
        // Clearing the flag makes the next dialog from this check appear even if the wait since
        // the last dismissal has not passed.
        skipTimeCheck = false
        checkConfigVersion(true)
    }

    override fun sendEvent(event: UpdaterEvent) {
        // Events are dropped while the updater is disabled, and the listener must already be set
        // by loadUpdaterFeature.
        if (isEnabled) {
            listener.onUpdaterEvent(event)
        }
    }
}
