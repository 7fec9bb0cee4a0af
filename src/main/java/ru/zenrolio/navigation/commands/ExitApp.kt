/*
 * Stateless singleton Cicerone command; being an object, every use is the same instance.
 */
package ru.zenrolio.navigation.commands

import com.github.terrakok.cicerone.Command

object ExitApp : Command
