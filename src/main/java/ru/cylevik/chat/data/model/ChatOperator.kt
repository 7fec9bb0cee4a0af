/*
 * Holds an optional operator id and name, plus a nested two-value Gender enum.
 */
package ru.cylevik.chat.data.model

class ChatOperator(val id: String?, val name: String?) {

    enum class Gender {
        MALE, FEMALE
    }
}
