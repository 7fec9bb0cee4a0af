/*
 * Dagger qualifier for the Scheduler that ChatModule passes to its remote and cached-files
 * storages.
 */
package ru.cylevik.chat.di

import javax.inject.Qualifier

@Qualifier
annotation class AndroidScheduler
