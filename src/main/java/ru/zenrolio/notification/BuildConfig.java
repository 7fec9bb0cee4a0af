package ru.zenrolio.notification;

public final class BuildConfig {
  public BuildConfig() { }
}
