package ru.zenrolio.metrics.api;

public final class BuildConfig {
}
