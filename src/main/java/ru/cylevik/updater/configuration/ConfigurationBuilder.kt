/*
 * Collects update settings through chained setters and turns them into one Configuration in
 * build(). Each with-method stores its argument and returns the same builder via apply, so calls
 * can come in any order, and a repeated call overwrites the earlier value. build() requires only
 * the apk name. Every other field keeps its default if unset: false for the two flags, 0 for the
 * version code, COMMON for the app version, and null for the rest.
 */
package ru.cylevik.updater.configuration

import ru.cylevik.updater.configuration.data.AutoDownloadConfig
import ru.cylevik.updater.type.AppVersionType

class ConfigurationBuilder {

    /**
     * Fields are never reset after build(), so a reused builder carries earlier values into the
     * next Configuration.
     */
    private var isDownloadFeatureAvailable: Boolean = false
    private var apkName: ApkName? = null
    /**
     * Stays 0 when withVersionCode is never called, and build() passes that 0 on unchanged.
     */
    private var versionCode: Long = 0L
    private var timeToClose: String? = null
    private var timeToOpenNextStart: String? = null
    private var isShowOnceADayOnDismiss: Boolean = false

    private var updateDialogTitle: String? = null

    private var installDialogTitle: String? = null

    private var updateDialogDescription: String? = null

    private var installDialogDescription: String? = null

    private var googleSource: ApkSource? = null
    private var huaweiSource: ApkSource? = null
    private var autoDownloadConfig: AutoDownloadConfig? = null
    /**
     * Declared nullable but starts as COMMON, and withAppVersion only accepts a non-null value, so
     * build() passes COMMON unless it is overridden.
     */
    private var appVersion: AppVersionType? = AppVersionType.COMMON

    fun withDownloadFeature(isDownloadFeatureAvailable: Boolean) = apply {
        this.isDownloadFeatureAvailable = isDownloadFeatureAvailable
    }

    fun withShowOnceADayOnDismissAction(isShowOnceADayOnDismiss: Boolean) = apply {
        this.isShowOnceADayOnDismiss = isShowOnceADayOnDismiss
    }

    /**
     * The raw string is wrapped in ApkName here, at set time, rather than in build().
     */
    fun withApkName(apkName: String) = apply {
        this.apkName = ApkName(apkName)
    }

    fun withVersionCode(versionCode: Long) = apply {
        this.versionCode = versionCode
    }

    fun withTimeToClose(timeToClose: String) = apply {
        this.timeToClose = timeToClose
    }

    fun withTimeToOpenNextStart(timeToOpenNextStart: String) = apply {
        this.timeToOpenNextStart = timeToOpenNextStart
    }

    fun withAutoDownloadConfig(autoDownloadConfig: AutoDownloadConfig) = apply {
        this.autoDownloadConfig = autoDownloadConfig
    }

    fun withGoogleSource(source: ApkSource) = apply {
        this.googleSource = source
    }

    fun withHuaweiSource(source: ApkSource) = apply {
        this.huaweiSource = source
    }

    fun withUpdateDialogTitle(updateDialogTitle: String) = apply {
        this.updateDialogTitle = updateDialogTitle
    }

    fun withInstallDialogTitle(installDialogTitle: String) = apply {
        this.installDialogTitle = installDialogTitle
    }

    fun withUpdateDialogDescription(updateDialogDescription: String) = apply {
        this.updateDialogDescription = updateDialogDescription
    }

    fun withInstallDialogDescription(installDialogDescription: String) = apply {
        this.installDialogDescription = installDialogDescription
    }

    fun withAppVersion(appVersion: AppVersionType) = apply {
        this.appVersion = appVersion
    }

    /**
     * checkNotNull throws IllegalStateException with the given message when withApkName was never
     * called; no other field is checked, so nulls and defaults pass through as they are.
     */
    fun build(): Configuration {
        return Configuration(
            apkName = checkNotNull(apkName) { "не установлено имя apk" },
            isDownloadFeatureAvailable = isDownloadFeatureAvailable,
            updateDialogTitle = updateDialogTitle,
            installDialogTitle = installDialogTitle,
            updateDialogDescription = updateDialogDescription,
            installDialogDescription = installDialogDescription,
            isShowOnceADayOnDismiss = isShowOnceADayOnDismiss,
            versionCode = versionCode,
            appVersion = appVersion,
            timeToClose = timeToClose,
            timeToOpenNextStart = timeToOpenNextStart,
            autoDownloadConfig = autoDownloadConfig,
            googleSource = googleSource,
            huaweiSource = huaweiSource
        )
    }
}
