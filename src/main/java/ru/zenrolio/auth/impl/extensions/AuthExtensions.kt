/*
 * Builds the phone-entry auth screen destination, passing AuthPhoneArgs with null.
 */
package ru.zenrolio.auth.impl.extensions

import ru.zenrolio.auth.impl.presentation.phone.view.AuthPhoneArgs
import ru.zenrolio.navigation.core.AppScreen

fun authPhoneScreen(): AppScreen.AuthPhone = AppScreen.AuthPhone(AuthPhoneArgs(null))
