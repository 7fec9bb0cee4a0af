package ru.cylevik.updater.configuration

import ru.cylevik.updater.configuration.data.AutoDownloadConfig
import ru.cylevik.updater.type.AppVersionType

/**
 * Настройки для обновления приложения.
 *
 * @param isDownloadFeatureAvailable - флаг, который управляет автоматическим скачиванием обновления;
 * @param updateDialogTitle - текст для заголовка диалога перед скачиванием;
 * @param installDialogTitle - текст для заголовка диалога после скачивания и перед установкой;
 * @param updateDialogDescription - текст для описания диалога перед скачиванием;
 * @param installDialogDescription - текст для описания диалога после скачивания и перед установкой;
 * @param isShowOnceADayOnDismiss - флаг показа не чаще раза в день после закрытия диалога;
 * @param timeToClose - время закрытия;
 * @param timeToOpenNextStart - время открытия при следующем запуске;
 * @param versionCode - код версии обновления;
 * @param apkName - название apk файла.
 * @param autoDownloadConfig - настройки автоскачивания.
 */
data class Configuration(
    val apkName: ApkName,
    val isDownloadFeatureAvailable: Boolean? = false,
    val updateDialogTitle: String? = null,
    val installDialogTitle: String? = null,
    val updateDialogDescription: String? = null,
    val installDialogDescription: String? = null,
    val isShowOnceADayOnDismiss: Boolean? = false,
    val versionCode: Long,
    val appVersion: AppVersionType? = AppVersionType.COMMON,
    val timeToClose: String? = null,
    val timeToOpenNextStart: String? = null,
    val autoDownloadConfig: AutoDownloadConfig? = null,
    val googleSource: ApkSource? = null,
    val huaweiSource: ApkSource? = null,
)
