/*
 * Raw user text tagged as card, phone or plain text input.
 */
package com.garbetix.form

internal sealed interface RawInput {
    val rawText: String

    data class Card(override val rawText: String) : RawInput
    data class Phone(override val rawText: String) : RawInput
    data class Text(override val rawText: String) : RawInput
}
