/*
 * Builds the actor for the web-view feature from three providers: a remote scheduler, the
 * main-thread scheduler and a DownloadManager. Each get() asks every provider anew and passes the
 * results to WebViewFeature.ActorImpl in that order, so the actor it returns is a new one each
 * time.
 */
package ru.cylevik.chat.di.webview;

import android.app.DownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.cylevik.chat.presentation.view.webview.mvi.WebViewFeature;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebViewScreenModule_ProvideWebViewActorFactory implements Factory<WebViewFeature.ActorImpl> {
    public final WebViewScreenModule module;

    public final WebViewScreenModule_ProvideRemoteSchedulerFactory remoteSchedulerProvider;

    public final WebViewScreenModule_ProvideAndroidSchedulerFactory androidSchedulerProvider;

    public final WebViewScreenModule_ProvideDownloadManagerFactory downloadManagerProvider;

    public WebViewScreenModule_ProvideWebViewActorFactory(WebViewScreenModule module,
            WebViewScreenModule_ProvideRemoteSchedulerFactory remoteSchedulerProvider,
            WebViewScreenModule_ProvideAndroidSchedulerFactory androidSchedulerProvider,
            WebViewScreenModule_ProvideDownloadManagerFactory downloadManagerProvider) {
        this.module = module;
        this.remoteSchedulerProvider = remoteSchedulerProvider;
        this.androidSchedulerProvider = androidSchedulerProvider;
        this.downloadManagerProvider = downloadManagerProvider;
    }

    @Override
    public final WebViewFeature.ActorImpl get() {
        // These casts fail with ClassCastException if the providers return other types. The
        // Android scheduler factory below needs no cast because its get() is already typed as
        // Scheduler.
        Scheduler remoteScheduler = (Scheduler) remoteSchedulerProvider.get();
        Scheduler androidScheduler = androidSchedulerProvider.get();
        DownloadManager downloadManager = (DownloadManager) downloadManagerProvider.get();
        // Argument order matters here. Both schedulers share the Scheduler type, so swapping them
        // would still compile while handing the actor each scheduler in the other's role.
        return new WebViewFeature.ActorImpl(remoteScheduler, androidScheduler, downloadManager);
    }
}
