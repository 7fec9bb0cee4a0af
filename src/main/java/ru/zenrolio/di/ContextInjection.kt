/*
 * Declares an empty class with no members, state or behavior.
 */
package ru.zenrolio.di

class ContextInjection
