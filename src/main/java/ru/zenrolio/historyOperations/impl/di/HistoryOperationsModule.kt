/*
 * Dagger module listed by HistoryOperationsComponent; its companion declares DEFAULT_VALUE.
 */
package ru.zenrolio.historyOperations.impl.di

import dagger.Module

@Module
interface HistoryOperationsModule {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
