/*
 * ChatEvent with no data; as a plain class, instances compare by identity.
 */
package ru.cylevik.chat.presentation.presenter

class ChatAlready : ChatEvent
