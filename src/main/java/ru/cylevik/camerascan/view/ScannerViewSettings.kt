/*
 * Holds the scanner view's configuration as nullable properties, where null means the option was
 * never set. The nested Builder creates one instance for a given context and exposes it as
 * settings.
 */
package ru.cylevik.camerascan.view

import android.content.Context
import ru.cylevik.camerascan.core.data.ScanResult

class ScannerViewSettings {

	var hintText: String? = null
	var tipText: String? = null
	var torchEnabled: Boolean? = null
	var resultsCallback: ((List<ScanResult?>) -> Unit)? = null
	var showFilePickError: Boolean? = null
	var galleryEnabled: Boolean? = null
	var pdfEnabled: Boolean? = null
	var permissionHint: String? = null
	var overlayColor: Int? = null
	var frameColor: Int? = null
	var areaSize: ScannerViewAreaSize? = null
	var debug: Boolean? = null

	class Builder constructor(val context: Context) {
		val settings: ScannerViewSettings

		/**
		 * Sets each listed property to null again, which matches its declared default; debug is
		 * not touched here.
		 */
		init {
			settings = ScannerViewSettings()
			settings.hintText = null
			settings.tipText = null
			settings.torchEnabled = null
			settings.resultsCallback = null
			settings.showFilePickError = null
			settings.galleryEnabled = null
			settings.pdfEnabled = null
			settings.permissionHint = null
			settings.overlayColor = null
			settings.frameColor = null
			settings.areaSize = null
		}
	}
}
