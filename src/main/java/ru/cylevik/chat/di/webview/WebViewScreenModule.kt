/*
 * Dagger module that only holds the Context given to its constructor.
 */
package ru.cylevik.chat.di.webview

import android.content.Context
import dagger.Module

@Module
class WebViewScreenModule(val context: Context)
