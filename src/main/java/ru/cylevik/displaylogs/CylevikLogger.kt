package ru.cylevik.displaylogs

/**
 * Базовый интерфейс для различных логгеров
 */
interface CylevikLogger {
}
