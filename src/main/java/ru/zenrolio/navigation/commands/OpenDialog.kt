/*
 * Cicerone command with dialog text; only description is required, and subtitle defaults to null.
 */
package ru.zenrolio.navigation.commands

import com.github.terrakok.cicerone.Command

class OpenDialog(
    val title: String?,
    val description: String,
    val subtitle: String? = null
) : Command
