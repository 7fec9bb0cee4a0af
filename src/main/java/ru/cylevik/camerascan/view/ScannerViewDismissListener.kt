/*
 * Marks the target's permission dialog as dismissed, so ActivityResultHandler stops showing the
 * camera-permission dialog again.
 */
package ru.cylevik.camerascan.view

import android.content.DialogInterface

class ScannerViewDismissListener(
	private val target: ScannerView,
) : DialogInterface.OnDismissListener {

	override fun onDismiss(dialog: DialogInterface) {
		target.isPermissionDialogDismissed = true
	}
}
