/*
 * Creates an SmsFragment from three dependencies resolved by type, with the Koin scope itself
 * passed as the third argument.
 */
package com.garbetix.form.di

import com.garbetix.form.mvi.sms.SmsFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmsFragmentDefinition : (Scope, ParametersHolder) -> SmsFragment {
    override fun invoke(scope: Scope, args: ParametersHolder): SmsFragment =
        SmsFragment(scope.get(), scope.get(), scope, scope.get())
}
