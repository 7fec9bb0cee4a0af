/*
 * Registers the form feature's fragments, a FragmentFactory and the FormBinderFactory into a Koin
 * module, each through a definition object that builds its instance from the scope at lookup time.
 * The module is passed in and changed in place, so this has to run before anything asks the module
 * for these types.
 */
package com.garbetix.form.di

import androidx.fragment.app.FragmentFactory
import com.garbetix.form.FormBinderFactory
import com.garbetix.form.mvi.field.FieldFragment
import com.garbetix.form.mvi.form.FormFragment
import com.garbetix.form.mvi.form.history.FormHistoryComposeFragment
import com.garbetix.form.mvi.form.history.FormHistoryFragment
import com.garbetix.form.mvi.form.main.FormMainFragment
import com.garbetix.form.mvi.form.main.FormMainListFragment
import com.garbetix.form.mvi.result.ResultFragment
import com.garbetix.form.mvi.result.compose.ResultComposeFragment
import com.garbetix.form.mvi.sms.SmsFragment
import com.garbetix.form.mvi.sms.compose.SmsComposeFragment
import org.koin.core.module.Module

internal object FragmentModuleConfig : (Module) -> Unit {
    override fun invoke(module: Module) {
        // factory means Koin calls the definition on every request and keeps nothing, so each
        // lookup returns a newly built instance.
        module.factory<FragmentFactory>(definition = FragmentFactoryDefinition)
        module.factory<FormFragment>(definition = FormFragmentDefinition)
        module.factory<FormBinderFactory>(definition = FormBinderFactoryDefinition)
        module.factory<FormMainFragment>(definition = FormMainFragmentDefinition)
        module.factory<FormMainListFragment>(definition = FormMainListFragmentDefinition)
        module.factory<FormHistoryFragment>(definition = FormHistoryFragmentDefinition)
        module.factory<FormHistoryComposeFragment>(definition = FormHistoryComposeFragmentDefinition)
        // Koin runs a definition only when its type is looked up, so the order of these
        // registrations does not change which dependencies each fragment receives.
        module.factory<FieldFragment>(definition = FieldFragmentDefinition)
        module.factory<SmsFragment>(definition = SmsFragmentDefinition)
        module.factory<SmsComposeFragment>(definition = SmsComposeFragmentDefinition)
        module.factory<ResultFragment>(definition = ResultFragmentDefinition)
        module.factory<ResultComposeFragment>(definition = ResultComposeFragmentDefinition)
    }
}
