/*
 * Declares ScreenshotCallback, an interface that has no methods.
 */
package ru.cylevik.screenshotdetector;

public interface ScreenshotCallback {
}
