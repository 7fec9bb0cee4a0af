/*
 * Dagger graph that takes ResultDeps and installs ResultModule and ResultViewModelModule, all
 * under Singleton scope. ResultComponentHolder builds it through the Factory and caches it. The
 * two result fragments and the warning bottom sheet then call the matching inject overload to
 * receive their fields.
 */
package ru.zenrolio.result.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.result.api.ResultDeps
import ru.zenrolio.result.impl.presentation.view.ResultFragment
import ru.zenrolio.result.impl.presentation.view.WarningBottomSheetDialog
import ru.zenrolio.result.impl.presentation.view.new_version.ResultFragmentNew

@Singleton
@Component(
    dependencies = [ResultDeps::class],
    modules = [ResultModule::class, ResultViewModelModule::class]
)
internal interface ResultComponent {

    /**
     * Dagger generates DaggerResultComponent, whose factory() returns this, so ResultDeps must be
     * supplied at creation.
     */
    @Component.Factory
    interface Factory {
        fun create(deps: ResultDeps): ResultComponent
    }

    fun inject(fragment: ResultFragment)

    fun inject(fragment: ResultFragmentNew)

    fun inject(bottomSheetDialog: WarningBottomSheetDialog)
}
