/*
 * Declares the Dagger graph for the scoring screens. It is built from a ScoringDeps instance plus
 * ScoringModule, and it fills the @Inject members of five fragments. Its @Singleton scope makes
 * each singleton binding in ScoringModule one instance per component object, so the number of
 * component objects decides how many instances exist.
 */
package ru.zenrolio.scoring.impl.di

import dagger.Component

import javax.inject.Singleton

import ru.zenrolio.scoring.api.ScoringDeps
import ru.zenrolio.scoring.impl.presentation.bind_card.view.BindCardFragment
import ru.zenrolio.scoring.impl.presentation.checkcode.CheckScoringCodeFragment
import ru.zenrolio.scoring.impl.presentation.mobile_id.MobileIdBottomSheetFragment
import ru.zenrolio.scoring.impl.presentation.startPage.view.StartPageFragment
import ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.view.ScoringVariantsOfSignUpFragment

@Component(
    dependencies = [ScoringDeps::class],
    modules = [ScoringModule::class]
)
@Singleton
interface ScoringComponent {

    /**
     * The factory is the only way to build the component, so a ScoringDeps must be supplied at
     * creation.
     */
    @Component.Factory
    interface Factory {
        fun create(scoringDeps: ScoringDeps): ScoringComponent
    }

    fun injectStartPage(fragment: StartPageFragment)
    fun injectScoringVariantsOfSignUp(fragment: ScoringVariantsOfSignUpFragment)
    fun injectCheckScoringCode(fragment: CheckScoringCodeFragment)
    fun injectBindCard(fragment: BindCardFragment)
    fun injectMobileIdBottomSheet(fragment: MobileIdBottomSheetFragment)
}
