package com.garbetix.form;

import com.garbetix.form.providers.ScanQrProvider;

/**
 * Simple provider that does nothing.
 */
public final class NoOpScanQrProvider implements ScanQrProvider {

    /**
     * The body is empty, so calling scan() has no effect at all.
     */
    @Override
    public void scan() {}
}
