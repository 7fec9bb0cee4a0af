package ru.zenrolio.screens.view;

import android.webkit.ValueCallback;

public final class WebViewValueCallback implements ValueCallback<Boolean> {
	
	/**
	 * Accepts any value, including null. Reading Companion only forces WebViewFragment class
	 * initialization.
	 */
	@Override
	public final void onReceiveValue(Boolean value) {
		// The received value is not used.
		WebViewFragment.Companion companion = WebViewFragment.Companion;
	}
}
