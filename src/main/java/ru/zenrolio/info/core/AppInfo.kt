package ru.zenrolio.info.core

/**
 * The app's version name, or null when it is not known.
 */
interface AppInfo {
    val version: String?
}
