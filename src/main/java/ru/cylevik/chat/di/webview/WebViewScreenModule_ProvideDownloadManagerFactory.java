/*
 * Dagger factory that, on every get, asks the module's context for the download system service and
 * casts it to DownloadManager. It keeps no instance of its own, and a null service passes the Java
 * cast and is returned as null.
 */
package ru.cylevik.chat.di.webview;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebViewScreenModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
    public final WebViewScreenModule module;

    public WebViewScreenModule_ProvideDownloadManagerFactory(WebViewScreenModule module) {
        this.module = module;
    }

    @Override
    public final DownloadManager get() {
        return (DownloadManager) module.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }
}
