package com.garbetix.form;

import com.garbetix.form.storages.form.ClientProvider;

import io.reactivex.Single;

import kotlin.NotImplementedError;

/**
 * Simple client provider implementation that reports an error.
 */
public final class NotImplementedClientProvider implements ClientProvider {

    /**
     * Returns a Single that fails with NotImplementedError.
     */
    @Override
    public Single hasEmailValid() {
        // The error is delivered to subscribers through onError rather than thrown when this
        // method is called.
        return Single.error(new NotImplementedError());
    }
}
