/*
 * Declares the fragment-scoped component whose inject method fills in ChatFragmentInternal's
 * dependencies.
 */
package ru.cylevik.chat.di

import dagger.Component

import ru.cylevik.chat.presentation.view.ChatFragmentInternal

@Component
@FragmentScope
interface ChatScreenComponent {
  fun inject(fragment: ChatFragmentInternal)
}
