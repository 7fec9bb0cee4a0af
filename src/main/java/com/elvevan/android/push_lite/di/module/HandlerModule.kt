/*
 * Provides an unscoped EventHandler, so each injection gets a new instance built on the graph's
 * Context.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context

import com.elvevan.android.push_lite.event.EventHandler

import dagger.Module
import dagger.Provides

@Module
internal class HandlerModule {

    @Provides
    fun provideEventHandler(context: Context): EventHandler = EventHandler(context)

}
