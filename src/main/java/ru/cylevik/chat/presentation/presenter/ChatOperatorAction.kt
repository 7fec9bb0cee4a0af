/*
 * Open ChatEvent with no fields that both the joined and left operator actions extend.
 */
package ru.cylevik.chat.presentation.presenter

open class ChatOperatorAction : ChatEvent
