/*
 * Qualifier annotation that marks injected bindings which carry DeveloperDataStore.
 */
package ru.zenrolio.di.qualifiers

import javax.inject.Qualifier

@Qualifier
annotation class DeveloperDataStore
