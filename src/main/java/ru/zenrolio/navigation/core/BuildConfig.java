package ru.zenrolio.navigation.core;

public final class BuildConfig {
  public BuildConfig() { }
}
