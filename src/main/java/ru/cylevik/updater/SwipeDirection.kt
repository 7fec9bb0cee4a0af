package ru.cylevik.updater

/**
 * Direction of a fling over the update popup.
 */
internal enum class SwipeDirection {
    TOP,
    RIGHT,
    DOWN,
    LEFT
}
