/*
 * Declares no bindings, so it adds nothing to the ViewModel map.
 */
package ru.zenrolio.merchant.impl.di

import dagger.Module

@Module
interface MerchantViewModelModule
