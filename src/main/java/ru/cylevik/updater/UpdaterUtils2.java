/*
 * Declares a final class with no members, so it cannot be subclassed.
 */
package ru.cylevik.updater;

public final class UpdaterUtils2 {
}
