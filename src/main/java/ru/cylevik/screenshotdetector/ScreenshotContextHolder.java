/*
 * Keeps one mutable, raw-typed Dagger Provider in a public field.
 */
package ru.cylevik.screenshotdetector;

import dagger.internal.Provider;

public final class ScreenshotContextHolder {
    public Provider contextProvider;
}
