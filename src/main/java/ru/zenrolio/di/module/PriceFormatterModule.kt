/*
 * Dagger module class with an empty body. Its instance is the module argument of the price
 * formatter factory.
 */
package ru.zenrolio.di.module

import dagger.Module

@Module
class PriceFormatterModule
