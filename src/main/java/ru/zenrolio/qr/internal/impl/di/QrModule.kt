/*
 * Empty Dagger module interface; it declares no bindings or provider methods.
 */
package ru.zenrolio.qr.internal.impl.di

import dagger.Module

@Module
interface QrModule
