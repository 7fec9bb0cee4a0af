package ru.zenrolio.scan;

public final class BuildConfig {
}
