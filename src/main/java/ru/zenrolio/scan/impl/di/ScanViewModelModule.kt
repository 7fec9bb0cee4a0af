/*
 * Dagger module installed in ScanComponent next to ScanModule.
 */
package ru.zenrolio.scan.impl.di

import dagger.Module

@Module
internal interface ScanViewModelModule {
}
