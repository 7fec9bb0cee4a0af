package com.garbetix.form.di

/**
 * Схедулеры
 */
internal enum class SchedulerNames {
    /**
     * Для запросов на удалённом сервере
     */
    REMOTE,

    /**
     * Для локальных операций
     */
    LOCAL,

    /**
     * Для запуска обсервера Rx на основном потоке
     */
    MAIN_THREAD,
}
