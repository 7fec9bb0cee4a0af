/*
 * Dagger Factory that returns the Resources of the held context, read again on each get().
 */
package ru.cylevik.updater

import android.content.res.Resources
import dagger.internal.Factory

class ResourcesProvider2(
    val contextHolder: ContextHolder
) : Factory<Resources> {
    override fun get(): Resources = contextHolder.context.resources
}
