/*
 * Immutable holder for countNewMessageInChat; data-class equality and copy go by that value.
 */
package ru.zenrolio.screens.model

data class BottomNavigationScreenData(
    val countNewMessageInChat: Int
)
