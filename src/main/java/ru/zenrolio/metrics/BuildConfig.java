package ru.zenrolio.metrics;

public final class BuildConfig {
}
