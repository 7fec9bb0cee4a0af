/*
 * Module holding the single ChatFragmentInternal instance that the screen bindings are built
 * around.
 */
package ru.cylevik.chat.di

import ru.cylevik.chat.presentation.view.ChatFragmentInternal

@dagger.Module
class ChatScreenModule(val fragment: ChatFragmentInternal)
