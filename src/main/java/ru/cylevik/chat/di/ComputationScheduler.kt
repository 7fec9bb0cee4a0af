/*
 * Runtime-retained javax.inject qualifier annotation, usable to tell apart bindings that share a
 * type.
 */
package ru.cylevik.chat.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ComputationScheduler
