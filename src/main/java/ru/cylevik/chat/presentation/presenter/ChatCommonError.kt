/*
 * ChatError subtype without fields, so ChatError and ChatEvent type checks match it.
 */
package ru.cylevik.chat.presentation.presenter

class ChatCommonError : ChatError()
