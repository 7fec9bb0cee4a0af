/*
 * Builds a FieldFragment from the Koin scope whenever its registered definition is invoked; the
 * parameters holder is ignored.
 */
package com.garbetix.form.di

import com.garbetix.form.HierarchyLogger
import com.garbetix.form.mvi.field.FieldFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object FieldFragmentDefinition : (Scope, ParametersHolder) -> FieldFragment {
    /**
     * Arguments are positional, and each untyped get() resolves by its constructor parameter's
     * type, so the constructor and this list must change together; creditMinLimit and embeddedMode
     * are read once, at construction.
     */
    override fun invoke(scope: Scope, args: ParametersHolder): FieldFragment =
        FieldFragment(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope, scope.get<HierarchyLogger>(qualifier = named(LoggerNames.FIELD)).withTag(LogTag.FRAGMENT.name), scope.get(), scope.get(), scope.get<FormArgument>().creditMinLimit, scope.get<FormConfig>().embeddedMode)
}
