package ru.cylevik.chat.presentation.presenter

/**
 * @property text message body
 * @property logo logo item url
 * @property subMenu button data
 **/

data class ChatWelcomeMenuData(
    val text: String,
    val logo: String?,
    val subMenu: ArrayList<ChatSubMenuData>?
)
