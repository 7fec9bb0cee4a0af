/*
 * Empty marker interface that the event classes here implement or inherit.
 */
package ru.cylevik.chat.presentation.presenter

interface ChatEvent
