package ru.zenrolio.domain.autoupdate

import ru.zenrolio.config.api.ConfigProvider
import ru.zenrolio.localization.api.LocalizationProvider
import ru.cylevik.updater.configuration.ApkSource
import ru.cylevik.updater.configuration.Configuration
import ru.cylevik.updater.configuration.ConfigurationBuilder

/**
 * Медиатор для конфигурации автообновления.
 *
 * @param configProvider провайдер конфигурации
 * @param localizationProvider провайдер локализации для получения строк
 */
class AutoUpdateMediator(
    private val configProvider: ConfigProvider,
    private val localizationProvider: LocalizationProvider
) {

    /**
     * Reads the APK sources from remote config (URL and build time per store) and creates the
     * configuration from them; null while the config names no APK.
     */
    suspend fun loadConfiguration(): Configuration? {
        val googleUrl = configProvider.getConfigValue(R.string.config_updater_google_url)
        val huaweiUrl = configProvider.getConfigValue(R.string.config_updater_huawei_url)
        val googleCreatedUnix = configProvider.getConfigKey(R.string.config_updater_google_created_unix)
        val huaweiCreatedUnix = configProvider.getConfigKey(R.string.config_updater_huawei_created_unix)
        if (googleUrl.isBlank() || huaweiUrl.isBlank() || googleCreatedUnix <= 0 || huaweiCreatedUnix <= 0) return null
        return createConfiguration(googleUrl, huaweiUrl, googleCreatedUnix, huaweiCreatedUnix)
    }

    /**
     * Создает и возвращает объект конфигурации для Cylevik Updater с параметрами по умолчанию.
     *
     * @param googleUrl URL APK файла для Google
     * @param huaweiUrl URL APK файла для Huawei
     * @param googleCreatedUnix время создания Google APK
     * @param huaweiCreatedUnix время создания Huawei APK
     * @return настроенный объект Configuration для обновления приложения
     */
    fun createConfiguration(
        googleUrl: String,
        huaweiUrl: String,
        googleCreatedUnix: Long,
        huaweiCreatedUnix: Long
    ): Configuration {
        // Each store source pairs its APK URL with that build's creation time. The version code,
        // the two timing strings and the APK name are fixed here and are not taken from
        // configProvider. The four dialog texts are read from localizationProvider during this
        // call, so they use whatever language is active at that moment.
        val configBuilder = ConfigurationBuilder()
            .withGoogleSource(
                ApkSource(
                    googleUrl,
                    googleCreatedUnix
                )
            )
            .withHuaweiSource(
                ApkSource(
                    huaweiUrl,
                    huaweiCreatedUnix
                )
            )
            .withVersionCode(1315)
            .withInstallDialogTitle(
                localizationProvider.getString(R.string.ru_zenrolio_common_updater_install_dialog_title_res)
            )
            .withInstallDialogDescription(
                localizationProvider.getString(R.string.ru_zenrolio_common_updater_install_dialog_description_res)
            )
            .withUpdateDialogTitle(
                localizationProvider.getString(R.string.ru_zenrolio_common_updater_update_dialog_title_res)
            )
            .withUpdateDialogDescription(
                localizationProvider.getString(R.string.ru_zenrolio_common_updater_update_dialog_description_res)
            )
            .withDownloadFeature(true)
            .withTimeToOpenNextStart("70")
            .withTimeToClose("700")
            .withApkName("plait.apk")

        // Each call builds a new Configuration. Dialog texts read earlier are not refreshed, so a
        // language change shows up only after another call.
        return configBuilder.build()
    }
}
