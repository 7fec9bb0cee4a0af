/*
 * Stateless module class handed to the scheduler factories, whose get() methods never read it.
 */
package ru.cylevik.chat.di

@dagger.Module
class ExecutorsModule
