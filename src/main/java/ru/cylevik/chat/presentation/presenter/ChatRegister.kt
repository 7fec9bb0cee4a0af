/*
 * ChatEvent with no fields; identity equality, with no state to compare or copy.
 */
package ru.cylevik.chat.presentation.presenter

class ChatRegister : ChatEvent
