/*
 * Holds an optional message and description for an error; title is always null.
 */
package ru.zenrolio.mvvm.core

class ErrorModel(
    message: String? = null,
    description: String? = null,
) {
    val title: String? = null
    val message: String? = message
    val description: String? = description
}
