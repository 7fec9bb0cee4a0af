/*
 * Empty marker type that bounds DepsKey values and the keys used in dependency lookups.
 */
package ru.zenrolio.di.core

interface Deps
