/*
 * Empty Dagger module instance that every metric factory below receives; it holds no state.
 */
package ru.zenrolio.di.module.metric

import dagger.Module

@Module
class MetricModule {

    companion object
}
