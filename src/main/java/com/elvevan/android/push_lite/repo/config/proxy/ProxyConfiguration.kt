/*
 * Looks up a PushClient by PNS name; the result may be null.
 */
package com.elvevan.android.push_lite.repo.config.proxy

import com.elvevan.android.push_lite.PushClient

interface ProxyConfiguration {

    fun getPushClient(pnsName: String): PushClient?

}
