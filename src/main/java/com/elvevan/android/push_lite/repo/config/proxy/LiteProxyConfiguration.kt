/*
 * Resolves a push client by PNS name by forwarding to a Configuration, which the library's Dagger
 * component injects when the object is built.
 */
package com.elvevan.android.push_lite.repo.config.proxy

import android.content.Context

import com.elvevan.android.push_lite.PushClient
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.repo.config.Configuration

import javax.inject.Inject

internal class LiteProxyConfiguration(context: Context): ProxyConfiguration {
    @Inject
    lateinit var configuration: Configuration

    /**
     * Injection runs in init, so configuration is set before getPushClient can run; reading the
     * lateinit field unset would throw UninitializedPropertyAccessException.
     */
    init {
        DaggerInjector.getOrCreateLibComponent(context)
            .inject(this)
    }

    override fun getPushClient(pnsName: String): PushClient? {
        return configuration.getPushClient(pnsName)
    }
}
