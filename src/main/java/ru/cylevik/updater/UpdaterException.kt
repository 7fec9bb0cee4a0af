/*
 * Exception that carries only a message; ApkInstaller throws it when an APK is missing or fails
 * validation.
 */
package ru.cylevik.updater

class UpdaterException(message: String) : Exception(message)
