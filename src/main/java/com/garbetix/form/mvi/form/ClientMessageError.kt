/*
 * Unchecked exception holding just a message, so throwers need not declare it.
 */
package com.garbetix.form.mvi.form

class ClientMessageError(message: String) : RuntimeException(message)
