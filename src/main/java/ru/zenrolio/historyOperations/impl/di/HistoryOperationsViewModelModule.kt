/*
 * Declares an empty Dagger module interface that adds no bindings to the graph.
 */
package ru.zenrolio.historyOperations.impl.di

import dagger.Module

@Module
interface HistoryOperationsViewModelModule {

}
