/*
 * Cicerone command wrapping exactly one FragmentScreen for whatever navigator handles it.
 */
package ru.zenrolio.navigation.commands

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.FragmentScreen

class ForwardSingle(val screen: FragmentScreen) : Command
