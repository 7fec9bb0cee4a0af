/*
 * Holds a static UpdaterComponent slot that starts as null, a shared lock object and an eagerly
 * created singleton instance.
 */
package ru.cylevik.updater;

public final class UpdaterComponentHolder {
    public static final UpdaterComponentHolder instance = new UpdaterComponentHolder();
    public static UpdaterComponent updaterComponent;
    public static final Object lock = new Object();
}
