/*
 * A Dagger factory that returns a new Gson on every get call. The holder is touched only through
 * getClass, which throws if the holder is null.
 */
package ru.cylevik.updater;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GsonFactory implements Factory {
    public final ContextHolder module;

    public GsonFactory(ContextHolder contextHolder) {
        this.module = contextHolder;
    }

    @Override
    public final Object get() {
        module.getClass();
        return new Gson();
    }
}
