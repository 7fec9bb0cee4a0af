/*
 * Exception type that carries only a message and adds no fields or behavior of its own.
 */
package ru.cylevik.chat.utils

class PermissionsWillNeverShowException(message: String) : Exception(message)
