package ru.zenrolio.mvvm.di;

public final class BuildConfig {
  public BuildConfig() { }
}
