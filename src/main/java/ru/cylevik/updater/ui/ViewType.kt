/*
 * Two ways a view can be shown: as a popup or as a dialog.
 */
package ru.cylevik.updater.ui

enum class ViewType {
    POPUP,
    DIALOG
}
