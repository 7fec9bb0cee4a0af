// Stand-in for com.huawei.hms:hianalytics (not served on Maven Central): only the members the app
// calls. Events go to the device log, as there is no analytics service to send them to.
package com.huawei.hms.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

object HiAnalytics {
    private val instance = HiAnalyticsInstance()

    @JvmStatic
    fun getInstance(context: Context): HiAnalyticsInstance = instance
}

class HiAnalyticsInstance internal constructor() {
    fun onEvent(eventId: String, params: Bundle?) {
        Log.d("HiAnalytics", "$eventId $params")
    }
}

object HiAnalyticsTools {
    /**
     * Does nothing here, unlike HiAnalytics, which turns on its debug log.
     */
    @JvmStatic
    fun enableLog() {
    }
}
