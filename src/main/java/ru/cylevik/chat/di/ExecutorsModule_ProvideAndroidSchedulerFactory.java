/*
 * Gives the RxJava scheduler for the Android main thread via AndroidSchedulers.mainThread();
 * DaggerChatComponent caches it once per component and hands it to the actor factory.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExecutorsModule_ProvideAndroidSchedulerFactory implements Factory<Scheduler> {
  public final ExecutorsModule module;

  public ExecutorsModule_ProvideAndroidSchedulerFactory(ExecutorsModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return AndroidSchedulers.mainThread();
  }
}
