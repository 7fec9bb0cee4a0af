/*
 * Declares one back-button hook; callers act on its Boolean result.
 */
package ru.cylevik.chat.core

internal interface ChatBackButtonListener {

    fun consumeBackButton(): Boolean

}
