package ru.zenrolio.notification.api;

public final class BuildConfig {
  public BuildConfig() { }
}
