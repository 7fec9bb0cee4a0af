package ru.zenrolio.navigation.core

/**
 * Callback about Back button.
 */
interface BackButtonListener {
    /**
     * Return *true* if you wanna consume event.
     */
    fun consumeBackButton(): Boolean
}
