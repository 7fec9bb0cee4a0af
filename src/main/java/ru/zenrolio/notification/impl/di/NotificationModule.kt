/*
 * Declares a Dagger module whose companion holds only INITIAL_VALUE, zero.
 */
package ru.zenrolio.notification.impl.di

import dagger.Module

@Module
interface NotificationModule {
    companion object {
        const val INITIAL_VALUE = 0
    }
}
