package ru.zenrolio.info.core

/**
 * getVersion declares no return type, so it returns Unit to callers.
 */
interface AppInfo {
    fun getVersion()
}
