/*
 * Sends product update notices to the interface's DefaultImpls helper and ignores template update
 * notices entirely.
 */
package com.garbetix.form;

public final class NoOpUpdatesProvider implements ExternalUpdatesProvider {
    @Override
    public void notifyUpdateProducts() {
        ExternalUpdatesProvider.DefaultImpls.notifyUpdateProducts(this);
    }

    @Override
    public void notifyUpdateTemplates() {
    }
}
