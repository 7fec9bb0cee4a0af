/*
 * Provides the screenshot detector by initialising its singleton accessor with a Context and
 * returning the instance it then hands out.
 */
package ru.cylevik.chat.di

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.garbetix.screenshotdetector.api.BaseScreenshotDetector

@Module
class ScreenshotDetectorModule(context: Context) {

    @Provides
    @FragmentScope
    fun provideScreenshotDetector(context: Context): BaseScreenshotDetector {
        // init must run before get, so the detector is set up with the given Context before being
        // fetched.
        BaseScreenshotDetector.init(context)
        return BaseScreenshotDetector.get()
    }
}
