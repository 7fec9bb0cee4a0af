/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package ru.cylevik.screenshotdetector;

public abstract class ScreenshotDetectorBase {
}
