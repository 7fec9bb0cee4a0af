/*
 * Contract for hosts that expose Deps by class, and findDependencies skips null entries in this
 * map.
 */
package ru.zenrolio.di.core

interface HasDependencies {
    val depsMap: Map<Class<out Deps>, Deps?>
}
