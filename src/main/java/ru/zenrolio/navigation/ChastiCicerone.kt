/*
 * Wraps a Cicerone typed to AppRouter; the empty companion lets extension functions attach to the
 * class.
 */
package ru.zenrolio.navigation

import com.github.terrakok.cicerone.Cicerone

class ChastiCicerone(
    val cicerone: Cicerone<AppRouter>
) {
    companion object
}
