/*
 * Provides the RxJava scheduler bound to the Android main thread, for work that must touch views.
 * get() takes no input from the module and simply returns AndroidSchedulers.mainThread() on each
 * call.
 */
package ru.cylevik.chat.di.webview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebViewScreenModule_ProvideAndroidSchedulerFactory implements Factory<Scheduler> {
    public final WebViewScreenModule module;

    public WebViewScreenModule_ProvideAndroidSchedulerFactory(WebViewScreenModule module) {
        this.module = module;
    }

    @Override
    public final Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
