package com.garbetix.form;

/**
 * Simple provider that ignores the input and always returns 0.
 */
public final class NoOpServiceIconProvider implements ServiceIconProvider {

    /**
     * Always returns 0, whatever iid is, including null; 0 is Android's null resource id.
     */
    @Override
    public int getServiceIcon(String iid) { return 0; }
}
