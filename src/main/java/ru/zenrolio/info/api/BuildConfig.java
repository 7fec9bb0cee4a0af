package ru.zenrolio.info.api;

public final class BuildConfig {
}
