/*
 * On Android P and newer, gives WebView a separate data directory suffix, the process name, in
 * each process whose name differs from the package name.
 */
package ru.zenrolio.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

object WebViewDataDirectorySuffixInstaller {

    fun install(context: Context?) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                val packageName = context?.packageName
                // A null context makes packageName null, so every named process, including the one
                // named like the package, gets a suffix.
                if (processName != null && processName != packageName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: IllegalStateException) {
            // The suffix can no longer be set in this process; ignore
        } catch (e: IllegalArgumentException) {
            // Invalid suffix; ignore
        }
    }

}
