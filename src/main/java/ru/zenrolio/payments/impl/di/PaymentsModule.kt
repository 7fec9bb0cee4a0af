/*
 * Empty Dagger module that adds no bindings to PaymentsComponent.
 */
package ru.zenrolio.payments.impl.di

import dagger.Module

@Module
internal interface PaymentsModule {

}
