@file:JvmName("FlowExtensionsKt")

package ru.zenrolio.extensions.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import ru.zenrolio.navigation.core.AppScreen
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.ClientUnauthorizedError

/**
 * Opens PIN login only for a ClientUnauthorizedError failure; successes and other failures do
 * nothing. Returns the same result for chaining.
 */
fun <T> Result<T>.openPinCodeOnUnauthorized(navigationDelegate: NavigationDelegate): Result<T> {
    if (isFailure && this.exceptionOrNull() is ClientUnauthorizedError) {
        navigationDelegate.newRootScreen(AppScreen.LoginWithPinCode())
    }
    return this
}

/**
 * Catches only upstream errors: an unauthorized error opens PIN login and ends the flow quietly,
 * anything else is rethrown.
 */
fun<T> Flow<T>.onUnauthorizedErrorOpenPinCode(navigationDelegate: NavigationDelegate): Flow<T> =
    this.catch { exception ->
        when (exception) {
            is ClientUnauthorizedError -> {
                navigationDelegate.newRootScreen(AppScreen.LoginWithPinCode())
            }
            else -> throw exception
        }
    }
