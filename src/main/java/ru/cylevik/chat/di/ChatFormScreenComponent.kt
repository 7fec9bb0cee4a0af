/*
 * Fragment-scoped component that injects ChatFormFragment; ChatFormFragmentInjector builds it.
 */
package ru.cylevik.chat.di

import dagger.Component

import ru.cylevik.chat.presentation.view.form.ChatFormFragment

@FragmentScope
@Component
interface ChatFormScreenComponent {
    fun inject(fragment: ChatFormFragment)
}
