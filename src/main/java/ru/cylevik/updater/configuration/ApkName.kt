/*
 * Wraps an apk file name; blank text throws IllegalStateException on construction.
 */
package ru.cylevik.updater.configuration

@JvmInline
value class ApkName(val value: String) {

    init {
        check(value.isNotBlank()) {
            "имя apk не может быть пустым"
        }
    }
}
