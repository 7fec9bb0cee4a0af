/*
 * Declares an abstract class with no members, so it cannot be instantiated.
 */
package ru.cylevik.updater;

public abstract class UpdaterHelper {
}
