/*
 * Dagger qualifier annotation for telling apart bindings of the same type.
 */
package ru.zenrolio.schedule.impl.di

import javax.inject.Qualifier

@Qualifier
annotation class SocialEngineeringQualifier
