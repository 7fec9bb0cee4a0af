/*
 * Declares an empty class with no members, constructor arguments or behavior.
 */
package ru.cylevik.chat.utils

class FileConverter
