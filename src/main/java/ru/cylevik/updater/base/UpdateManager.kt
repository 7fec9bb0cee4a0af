package ru.cylevik.updater.base

import ru.cylevik.updater.UpdateManagerListener
import ru.cylevik.updater.configuration.Configuration
import ru.cylevik.updater.type.UpdaterEvent
import ru.cylevik.updater.type.UpdaterNotificationType

/**
 * Основной интерфейс управления обновлениями приложения
 */
interface UpdateManager {

    /**
     * Подключает функцию обновления с заданной конфигурацией и слушателем
     *
     * @param managerListener слушатель событий обновления
     * @param configuration конфигурация загрузчика обновлений
     */
    fun loadUpdaterFeature(
        managerListener: UpdateManagerListener,
        configuration: Configuration
    )

    /**
     * Включает загрузчик обновлений
     */
    fun enable()

    /**
     * Выключает загрузчик обновлений
     */
    fun disable()

    /**
     * Возвращает флаг Включения/Выключения загрузчика обновления
     */
    val isEnabled: Boolean

    /**
     * Возвращает флаг первоначальной настройки параметров загрузчика обновлений
     */
    val isConfigured: Boolean

    /**
     * Возвращает текущую конфигурацию загрузчика обновлений
     */
    val configuration: Configuration?

    /**
     * Сохраняет время последнего входа для указанного типа уведомления
     */
    fun setLastEntryTime(type: UpdaterNotificationType)

    /**
     * Запускает загрузчик обновлений без проверки времени
     */
    fun launchUpdaterWithoutCheckTime()

    /**
     * Отправляет событие загрузчика обновлений
     */
    fun sendEvent(event: UpdaterEvent)

    /**
     * Выполняет установку обновления
     */
    fun executeInstallApk()

    /**
     * Выполняет скачивание обновления
     */
    fun executeUpdateApk()
}
