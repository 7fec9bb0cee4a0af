/*
 * Defines a runtime-retained qualifier marking the test Retrofit binding.
 */
package ru.cylevik.chat.di

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

import javax.inject.Qualifier

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
annotation class TestRetrofit
