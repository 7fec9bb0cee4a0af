/*
 * Cicerone command whose only payload is a screen key string.
 */
package ru.zenrolio.navigation.commands

import com.github.terrakok.cicerone.Command

class ExitFrom(val screenKey: String) : Command
