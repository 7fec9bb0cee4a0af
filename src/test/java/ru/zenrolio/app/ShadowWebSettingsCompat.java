/*
 * Under Robolectric, calls to WebSettingsCompat.setAlgorithmicDarkeningAllowed reach this empty
 * method instead, so the setting is dropped in any test that lists this class among its shadows.
 */
package ru.zenrolio.app;

import android.webkit.WebSettings;
import androidx.webkit.WebSettingsCompat;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's WebView takes the darkening setting (Robolectric's WebView has no APK features, so androidx.webkit refuses it). */
@Implements(WebSettingsCompat.class)
public class ShadowWebSettingsCompat {
    @Implementation
    protected static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {
    }
}
