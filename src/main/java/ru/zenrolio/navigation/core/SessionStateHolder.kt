package ru.zenrolio.navigation.core

/**
 * Глобальное состояние сессии на уровне JVM-процесса приложения.
 * По умолчанию сессия не активна.
 */
object SessionStateHolder {
    /**
     * `true` — сессия активна.
     */
    var sessionActive: Boolean = false
}
