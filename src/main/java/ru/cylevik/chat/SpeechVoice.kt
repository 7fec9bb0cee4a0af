/*
 * Lists the speech voices as enum constants with lowercase names.
 */
package ru.cylevik.chat

enum class SpeechVoice {
    alena,
    filipp,
    oksana,
    jane,
    omazh,
    zahar,
    ermil,
}
