/*
 * Open ChatEvent with no fields that the common and connect errors extend, so one type check
 * covers both.
 */
package ru.cylevik.chat.presentation.presenter

open class ChatError : ChatEvent
