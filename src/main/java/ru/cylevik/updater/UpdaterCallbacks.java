package ru.cylevik.updater;

/**
 * Declares no methods, so it needs no implementation code.
 */
public interface UpdaterCallbacks {
}
