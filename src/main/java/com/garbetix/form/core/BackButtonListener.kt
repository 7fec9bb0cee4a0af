/*
 * Declares one method, returning a Boolean, for handling a back-button press.
 */
package com.garbetix.form.core

interface BackButtonListener {
    fun consumeBackButton(): Boolean
}
