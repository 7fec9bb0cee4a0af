/*
 * Exception that keeps an optional error text in its own property.
 */
package ru.cylevik.chat.data.model.exception

class ChatCallException(val errorMessage: String = "") : Exception()
