/*
 * Dagger module whose companion holds DEFAULT_VALUE, a zero constant.
 */
package ru.zenrolio.config.impl.di

import dagger.Module

@Module
interface ConfigModule {
    companion object {
        const val DEFAULT_VALUE = 0
    }

}
