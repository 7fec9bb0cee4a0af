/*
 * Closed set of navigation targets: six fixed screens as singletons, an external link carrying its
 * string, and an empty destination.
 */
package com.garbetix.form

sealed class NavDestination2 {

    object Dashboard : NavDestination2()
    object Cards : NavDestination2()
    object Transfers : NavDestination2()
    object Profile : NavDestination2()
    object Settings2 : NavDestination2()
    object Help : NavDestination2()

    class ExternalLink(val link: String) : NavDestination2()

    class EmptyDestination: NavDestination2()
}
