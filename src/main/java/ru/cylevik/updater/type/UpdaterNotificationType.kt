/*
 * Two notification kinds, one for installing and one for updating.
 */
package ru.cylevik.updater.type

enum class UpdaterNotificationType {
    INSTALL,
    UPDATE
}
