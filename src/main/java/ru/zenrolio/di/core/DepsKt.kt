/*
 * Lets a fragment find a Deps implementation by walking up its hosts and querying the depsMap of
 * each HasDependencies holder. The nearest non-null entry wins, and if none is found an
 * IllegalStateException lists every parent that was searched.
 */
package ru.zenrolio.di.core

import androidx.fragment.app.Fragment

fun Fragment.findDependenciesByClass(clazz: Class<Deps>): Deps {
    return allParents()
        .filterIsInstance<HasDependencies>()
        .mapNotNull { it.depsMap[clazz] }
        .firstOrNull()
        ?: error("No Dependencies $clazz in ${allParents().joinToString()}")
}

// Parent fragments from nearest to farthest, followed by the activity and its application
fun Fragment.allParents(): Sequence<Any?> {
    return generateSequence(parentFragment) { it.parentFragment } +
        listOf(activity, activity?.application)
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Deps> Fragment.findDependencies(): T =
    findDependenciesByClass(T::class.java as Class<Deps>) as T
