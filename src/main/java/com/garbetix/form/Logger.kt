/*
 * Logging contract that can also be called as a function with any message.
 */
package com.garbetix.form

interface Logger : (Any) -> Unit {
    enum class LEVEL {
        DEBUG,
        WARNING,
        ERROR
    }

    fun log(message: String, level: LEVEL)
}
