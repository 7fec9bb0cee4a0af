package ru.cylevik.chat.presentation.presenter

/**
 * @property text message body
 * @property logo logo item url
 **/

data class ChatSubMenuData(
    val text: String?,
    val logo: String?
)
