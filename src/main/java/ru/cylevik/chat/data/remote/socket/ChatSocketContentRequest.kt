/*
 * Marker for content that the private sendMessage wraps in SendMessageRequest.
 */
package ru.cylevik.chat.data.remote.socket

interface ChatSocketContentRequest
