package ru.zenrolio.mvvm.core;

public final class BuildConfig {
  public BuildConfig() { }
}
