package ru.cylevik.chat.presentation.presenter

/**
 * @property latitude latitude location
 * @property longitude longitude location
 **/

data class ChatGeolocationData(
    val latitude: String,
    val longitude: String
)
