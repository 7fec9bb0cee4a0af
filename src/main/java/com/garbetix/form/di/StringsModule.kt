/*
 * Registers a single StringResolver whose two dependencies are resolved by type from the graph.
 */
package com.garbetix.form.di

import com.garbetix.form.StringResolver
import org.koin.core.module.Module

internal class StringsModule : (Module) -> Unit {

    override fun invoke(module: Module) {

        module.single {
            StringResolver(
                get(),
                get()
            )
        }

    }

}
