package com.garbetix.form

/**
 * Provider to notify external dependencies about form changes.
 */
public interface ExternalUpdatesProvider {

    /**
     * Notifies that file templates were changed.
     */
    public fun notifyUpdateTemplates()

    /**
     * Notifies that products were changed.
     */
    public fun notifyUpdateProducts() {}
}
