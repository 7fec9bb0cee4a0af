/*
 * Sealed marker for content variants, so a when expression over it can be exhaustive.
 */
package ru.cylevik.chat.data.remote.storage

sealed interface SocketContentResponse
