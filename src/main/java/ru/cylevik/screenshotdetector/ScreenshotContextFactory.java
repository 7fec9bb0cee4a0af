/*
 * A Dagger factory that provides the Context held by a ContextHolder, fetching it again on every
 * get call.
 */
package ru.cylevik.screenshotdetector;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenshotContextFactory implements Factory<Context> {
    public final ContextHolder module;

    public ScreenshotContextFactory(ContextHolder contextHolder) {
        this.module = contextHolder;
    }

    @Override
    public final Context get() {
        Context context = this.module.getContext();
        // Dagger's checkNotNullFromProvides throws NullPointerException if the holder returns
        // null, so no caller gets a null Context.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
