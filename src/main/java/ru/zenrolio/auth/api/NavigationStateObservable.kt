/*
 * Lets callers register session update and expiry callbacks and query updating.
 */
package ru.zenrolio.auth.api

interface NavigationStateObservable {
    fun setSessionUpdateListener(listener: () -> Unit)
    fun isSessionUpdating(): Boolean
    fun setSessionExpiredListener(listener: () -> Unit)
}
