/*
 * Stateless module handed to the feature factories; their get() methods never read it.
 */
package ru.cylevik.chat.di

@dagger.Module
class FeatureModule
