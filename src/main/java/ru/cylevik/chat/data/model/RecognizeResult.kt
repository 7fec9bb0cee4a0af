/*
 * Holds recognised text, which may be null, and a flag for whether recognition succeeded.
 */
package ru.cylevik.chat.data.model

class RecognizeResult(
    val text: String?,
    val recognized: Boolean
)
