package ru.cylevik.chat.utils

/**
 * Has no members, state or behaviour.
 */
internal class FileConverter
