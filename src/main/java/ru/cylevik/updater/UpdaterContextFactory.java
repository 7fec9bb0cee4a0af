/*
 * A Dagger factory that returns the holder's Context on every get call, and throws
 * NullPointerException through checkNotNullFromProvides if that Context is null.
 */
package ru.cylevik.updater;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdaterContextFactory implements Factory {
    public final ContextHolder module;

    public UpdaterContextFactory(ContextHolder contextHolder) {
        this.module = contextHolder;
    }

    @Override
    public final Object get() {
        Context context = this.module.getContext();
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
