/*
 * ChatEvent marker with no state, using the default identity-based equals and hashCode.
 */
package ru.cylevik.chat.presentation.presenter

class ChatLogout : ChatEvent
