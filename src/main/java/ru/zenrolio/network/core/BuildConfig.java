package ru.zenrolio.network.core;

public final class BuildConfig {
  public BuildConfig() { }
}
