package ru.zenrolio.result.api;

public final class BuildConfig {
}
