/*
 * Singleton-scoped Dagger component that performs member injection into the schedule fragment and
 * the social engineering bottom sheet; its nested factory interface declares no creation method.
 */
package ru.zenrolio.schedule.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.schedule.impl.presentation.view.ScheduleFragment
import ru.zenrolio.schedule.impl.presentation.view.social_engineering.SocialEngineeringBottomSheetFragment

@Component
@Singleton
interface ScheduleComponent {

    fun injectScheduleFragment(fragment: ScheduleFragment)

    fun injectSocialEngineeringBottomSheetFragment(fragment: SocialEngineeringBottomSheetFragment)

    @Component.Factory
    interface Factory
}
