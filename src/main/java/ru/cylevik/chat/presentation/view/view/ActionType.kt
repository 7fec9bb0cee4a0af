/*
 * Gesture modes, each paired with an integer value from zero to two.
 */
package ru.cylevik.chat.presentation.view.view

enum class ActionType(val value: Int) {
    NONE(0),
    DRAG(1),
    ZOOM(2)
}
