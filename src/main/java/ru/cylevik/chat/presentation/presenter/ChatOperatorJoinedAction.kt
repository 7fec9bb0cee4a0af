/*
 * ChatOperatorAction subtype without fields, so ChatOperatorAction and ChatEvent type checks match
 * it.
 */
package ru.cylevik.chat.presentation.presenter

class ChatOperatorJoinedAction : ChatOperatorAction()
