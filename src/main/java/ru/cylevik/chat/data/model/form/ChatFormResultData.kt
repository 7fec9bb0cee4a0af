/*
 * Form result: request type, optional untyped parameter map and an action.
 */
package ru.cylevik.chat.data.model.form

class ChatFormResultData(
        val requestType: String,
        val parameters: Map<*, *>?,
        val action: String
)
