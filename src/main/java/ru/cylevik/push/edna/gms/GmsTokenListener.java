/*
 * Implements the push token callback, and onTokenReceived does nothing with the token it receives.
 */
package ru.cylevik.push.edna.gms;

import ru.cylevik.push.CylevikPush;

public final class GmsTokenListener implements CylevikPush.TokenListener {
    @Override
    public final void onTokenReceived(String token) {
    }
}
