/*
 * Cicerone command carrying one phone number string, with no format check here.
 */
package ru.zenrolio.navigation.commands

import com.github.terrakok.cicerone.Command

class OpenPhone(val phoneNumber: String) : Command
