/*
 * Dagger component built from InfoDescriptionDeps through its factory; it performs field injection
 * into two fragment types.
 */
package ru.zenrolio.info.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.info.api.InfoDescriptionDeps
import ru.zenrolio.info.impl.presentation.InfoDescriptionFragment
import ru.zenrolio.info.impl.presentation.infoTips.InfoTipsFragment

@Singleton
@Component(dependencies = [InfoDescriptionDeps::class])
internal interface InfoDescriptionComponent {

    @Component.Factory
    interface Factory {
        fun create(deps: InfoDescriptionDeps): InfoDescriptionComponent
    }

    /**
     * There is one overload per fragment type because Dagger injects by the declared parameter
     * type.
     */
    fun inject(fragment: InfoDescriptionFragment)
    fun inject(fragment: InfoTipsFragment)
}
