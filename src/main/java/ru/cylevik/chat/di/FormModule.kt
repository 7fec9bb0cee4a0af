/*
 * Declares a dependency module that adds no bindings to the graph.
 */
package ru.cylevik.chat.di

import dagger.Module

@Module
class FormModule
