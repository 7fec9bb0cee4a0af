/*
 * Defines a runtime-retained qualifier that tells apart bindings of one type.
 */
package ru.cylevik.chat.di

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

import javax.inject.Qualifier

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
annotation class ProductionSocket
