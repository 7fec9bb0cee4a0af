/*
 * Lists download states for an update, each paired with an integer code from 0 to 2.
 */
package ru.cylevik.updater.type

enum class UpdateStatus(val value: Int) {

    NOT_DOWNLOADED(0),

    DOWNLOADING(1),

    DOWNLOADED(2)
}
