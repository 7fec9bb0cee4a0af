package ru.zenrolio.ui.extensions

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/** Metrics of the resources, i.e. of the window the app draws in. */
fun Context.getDisplayMetrics(): DisplayMetrics = resources.displayMetrics

/** Metrics of the whole screen. */
@Suppress("DEPRECATION")
fun Context.screenMetrics(): DisplayMetrics {
    val metrics = DisplayMetrics()
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
    return metrics
}
