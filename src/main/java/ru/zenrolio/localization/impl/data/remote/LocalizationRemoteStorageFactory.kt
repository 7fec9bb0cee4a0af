package ru.zenrolio.localization.impl.data.remote

import ru.zenrolio.network.core.BaseUrl

/**
 * Фабрика хранилища локализаций
 *
 * @param baseUrl базовый url для доступа к сервису локализаций.
 */
class LocalizationRemoteStorageFactory(val baseUrl: BaseUrl)
