/*
 * Cicerone command with no fields; unlike ExitApp it is a class, so each instance is distinct.
 */
package ru.zenrolio.navigation.commands

import com.github.terrakok.cicerone.Command

class Over : Command
