/*
 * Cicerone command carrying one FragmentScreen; same shape as ForwardSingle, differing only by
 * type.
 */
package ru.zenrolio.navigation.commands

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.FragmentScreen

class OpenBottomSheet(val screen: FragmentScreen) : Command
