/*
 * Defines a runtime-retained scope annotation, used here by the screenshot detector binding.
 */
package ru.cylevik.chat.di

@javax.inject.Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
