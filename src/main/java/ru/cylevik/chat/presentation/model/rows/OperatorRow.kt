/*
 * A chat row carrying only a Data value with optional text.
 */
package ru.cylevik.chat.presentation.model.rows

class OperatorRow(
    id: String,
    val data: Data
) : ChatRow(id) {

    class Data(val text: String?)
}
