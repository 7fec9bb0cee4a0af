/*
 * Declares an empty module class, so including it adds no bindings.
 */
package ru.zenrolio.di.module

import dagger.Module

@Module
class CiceroneModule {

}
