/*
 * Registers a root HierarchyLogger plus one tagged logger per LoggerNames entry, each named by its
 * enum constant.
 */
package com.garbetix.form.di

import com.garbetix.form.HierarchyLogger
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal class LogModule(private val enabled: Boolean) : (Module) -> Unit
{
    override fun invoke(module: Module)
    {

        module.single { HierarchyLogger(null, "Form", enabled) }

        LoggerNames.values().forEach { loggerName ->

            module.single(named(loggerName)) {
                // Each named logger comes from the single root instance, so the enabled flag
                // applies to all of them.
                get<HierarchyLogger>().withTag(loggerName.name)
            }

        }

    }

}
