package ru.zenrolio.scan.api;

public final class BuildConfig {
}
